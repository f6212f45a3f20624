/*
 * Declares a class with no fields, methods or listener interface.
 */
package me.DordeRa.Listeners;

public class InteractEvent {
}
