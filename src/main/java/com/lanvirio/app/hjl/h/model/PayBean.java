package com.lanvirio.app.hjl.h.model;

/**
 * LianLian order parsed from the envelope's msg and serialised again for MobileSecurePayer. No
 * field of it is read by the code.
 */
public class PayBean {
}
