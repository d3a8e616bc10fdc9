/*
 * Names the screens the app distinguishes. Declaration order fixes ordinal(), so Welcome is 0 and
 * WebView is 24, and reordering constants changes those values.
 */
package app.core;

public enum Screen {
    Welcome,
    CountrySelect,
    ForgetPassword,
    News,
    MemberCard,
    MemberInfo,
    Transaction,
    PointHistory,
    RewardCard,
    ExchangeItem,
    Messages,
    NewsDetail,
    Policy,
    UserTicket,
    TicketList,
    Ticket,
    Brand,
    FAQ,
    Setting,
    Login,
    SettingAgreement,
    UserTicketCode,
    MenuImage,
    RewardPointHistory,
    WebView;
}
