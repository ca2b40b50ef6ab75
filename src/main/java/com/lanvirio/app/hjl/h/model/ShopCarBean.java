package com.lanvirio.app.hjl.h.model;

/**
 * Response envelope of the cart and asset requests: TBDBean under its own name.
 */
public class ShopCarBean extends TBDBean {
}
