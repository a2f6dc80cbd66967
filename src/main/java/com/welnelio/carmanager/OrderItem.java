package com.welnelio.carmanager;

/**
 * The item type that {@link ItemFilter} decides on. Nothing reads members of it.
 */
public class OrderItem {
}
