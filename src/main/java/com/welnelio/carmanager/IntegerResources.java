/*
 * Names six int constants, 2131361792 to 2131361797 with each used once, in a final class whose
 * literal values the compiler inlines into any class that reads them.
 */
package com.welnelio.carmanager;

public final class IntegerResources {
     public static final int abs__max_action_buttons = 2131361792;
     public static final int default_circle_indicator_orientation = 2131361793;
     public static final int default_title_indicator_footer_indicator_style = 2131361794;
     public static final int default_title_indicator_line_position = 2131361795;
     public static final int default_underline_indicator_fade_delay = 2131361796;
     public static final int default_underline_indicator_fade_length = 2131361797;
}
