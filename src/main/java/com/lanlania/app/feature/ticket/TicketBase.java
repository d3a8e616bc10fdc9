/*
 * Empty abstract class: it declares no fields or methods and cannot be instantiated directly.
 */
package com.lanlania.app.feature.ticket;

public abstract class TicketBase {
}
