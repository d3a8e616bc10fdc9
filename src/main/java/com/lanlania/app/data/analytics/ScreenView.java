/*
 * Names analytics screens as subclasses of one abstract base that stores a single string. Every
 * subclass except BrandContent offers a shared INSTANCE whose name is the same as its class name.
 * getName is final, so subclasses differ only in the string they pass up through the constructor.
 * BrandContent has no INSTANCE, so each use builds its own object with a caller-supplied name,
 * which lets one screen type report varying names.
 */
package com.lanlania.app.data.analytics;

public abstract class ScreenView {

    /**
     * Set once in the constructor with no check, so a null name is kept and returned as is by
     * getName.
     */
    private final String name;

    public ScreenView(String name) {
        this.name = name;
    }

    /**
     * Final, so no subclass can change how the name is reported; it returns the stored reference
     * unchanged.
     */
    public final String getName() {
        return this.name;
    }

    public static final class TicketsList extends ScreenView {

        /**
         * A shared object; the constructor stays public, so other TicketsList objects with
         * different names can still be created, and the same holds for every subclass here.
         */
        public static final TicketsList INSTANCE = new TicketsList("TicketsList");

        public TicketsList(String name) {
            super(name);
        }
    }

    public static final class TicketIndex extends ScreenView {

        public static final TicketIndex INSTANCE = new TicketIndex("TicketIndex");

        public TicketIndex(String name) {
            super(name);
        }
    }

    public static final class HomePage extends ScreenView {

        public static final HomePage INSTANCE = new HomePage("HomePage");

        public HomePage(String name) {
            super(name);
        }
    }

    /**
     * The only subclass without a shared INSTANCE: callers construct it and choose the name, so
     * two BrandContent objects may report different names.
     */
    public static final class BrandContent extends ScreenView {

        public BrandContent(String name) {
            super(name);
        }
    }

    public static final class BrandCardIndex extends ScreenView {

        public static final BrandCardIndex INSTANCE = new BrandCardIndex("BrandCardIndex");

        public BrandCardIndex(String name) {
            super(name);
        }
    }

    public static final class BrandCardDetail extends ScreenView {

        public static final BrandCardDetail INSTANCE = new BrandCardDetail("BrandCardDetail");

        public BrandCardDetail(String name) {
            super(name);
        }
    }

    public static final class Register extends ScreenView {

        public static final Register INSTANCE = new Register("Register");

        public Register(String name) {
            super(name);
        }
    }

    public static final class Login extends ScreenView {

        public static final Login INSTANCE = new Login("Login");

        public Login(String name) {
            super(name);
        }
    }

    public static final class MemberIndex extends ScreenView {

        public static final MemberIndex INSTANCE = new MemberIndex("MemberIndex");

        public MemberIndex(String name) {
            super(name);
        }
    }

    public static final class ProfileIndex extends ScreenView {

        public static final ProfileIndex INSTANCE = new ProfileIndex("ProfileIndex");

        public ProfileIndex(String name) {
            super(name);
        }
    }

    public static final class PolicyIndex extends ScreenView {

        public static final PolicyIndex INSTANCE = new PolicyIndex("PolicyIndex");

        public PolicyIndex(String name) {
            super(name);
        }
    }

    public static final class HelpCentreIndex extends ScreenView {

        public static final HelpCentreIndex INSTANCE = new HelpCentreIndex("HelpCentreIndex");

        public HelpCentreIndex(String name) {
            super(name);
        }
    }

    public static final class MyTickets extends ScreenView {

        public static final MyTickets INSTANCE = new MyTickets("MyTickets");

        public MyTickets(String name) {
            super(name);
        }
    }

    public static final class BrandIndex extends ScreenView {

        public static final BrandIndex INSTANCE = new BrandIndex("BrandIndex");

        public BrandIndex(String name) {
            super(name);
        }
    }

    public static final class RocordIndex extends ScreenView {

        public static final RocordIndex INSTANCE = new RocordIndex("RocordIndex");

        public RocordIndex(String name) {
            super(name);
        }
    }
}
