/*
 * Five compile-time int identifiers, 0x7f0e0000 to 0x7f0e0004, numbered in alphabetical name order
 * rather than declaration order.
 */
package com.welnelio.carmanager;

public final class MenuRes {
    public static final int menu_main_activity=0x7f0e0002;
    public static final int menu_uil_image_loader=0x7f0e0004;
    public static final int menu_busin_detail=0x7f0e0000;
    public static final int menu_search_result=0x7f0e0003;
    public static final int menu_illegal_radar_detail=0x7f0e0001;
}
