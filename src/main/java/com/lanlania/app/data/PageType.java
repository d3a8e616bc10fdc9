/*
 * Gives each page kind a fixed integer code held by the abstract base: TOGO.INSTANCE carries 1 and
 * RESERVATION.INSTANCE carries 3, and the final getType returns whatever code was passed at
 * construction.
 */
package com.lanlania.app.data;

public abstract class PageType {

    private final int type;

    public PageType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class TOGO extends PageType {

        public static final TOGO INSTANCE = new TOGO(1);

        public TOGO(int type) {
            super(type);
        }
    }

    public static final class RESERVATION extends PageType {

        public static final RESERVATION INSTANCE = new RESERVATION(3);

        public RESERVATION(int type) {
            super(type);
        }
    }
}
