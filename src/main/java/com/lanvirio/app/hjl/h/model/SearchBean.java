package com.lanvirio.app.hjl.h.model;

/**
 * Search results: a page of products, as ALLProductBean; only the item type is used by the code.
 */
public class SearchBean extends ALLProductBean {
}
