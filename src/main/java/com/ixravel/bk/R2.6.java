package com.ixravel.bk;

/**
 * Every field below is a static final int set from a literal, so each is a constant expression.
 * That lets it appear in annotation arguments and switch case labels. Code that reads one gets the
 * value copied in at build time, so changing a number here has no effect on a using class until
 * that class is rebuilt.
 */
public final class R2 {

    /**
     * Only color identifiers are held here, one per name. A name is resolved by its field, and the
     * value carries no meaning beyond being a distinct int. Code should refer to the field and
     * never to the bare number.
     */
    public final static class color {

        /**
         * The values run from 1815 to 2189 in steps of one, with no gaps or repeats. That gives
         * 2189 - 1815 + 1 = 375 entries, one per field. Keeping every value distinct is the rule
         * that matters, since two names sharing a number could not be told apart where the ints
         * are compared or used as switch labels.
         */
        public static final int m3_ref_palette_neutral_variant90 = 1815;
        public static final int m3_ref_palette_neutral_variant95 = 1816;
        public static final int m3_ref_palette_neutral_variant99 = 1817;
        /**
         * Suffixes such as 0, 10, 100, 20 follow the text sort, not numeric order. So primary100
         * sits between primary10 and primary20, and it is one step above primary10 in value.
         */
        public static final int m3_ref_palette_primary0 = 1818;
        public static final int m3_ref_palette_primary10 = 1819;
        public static final int m3_ref_palette_primary100 = 1820;
        public static final int m3_ref_palette_primary20 = 1821;
        public static final int m3_ref_palette_primary30 = 1822;
        public static final int m3_ref_palette_primary40 = 1823;
        public static final int m3_ref_palette_primary50 = 1824;
        public static final int m3_ref_palette_primary60 = 1825;
        public static final int m3_ref_palette_primary70 = 1826;
        public static final int m3_ref_palette_primary80 = 1827;
        public static final int m3_ref_palette_primary90 = 1828;
        public static final int m3_ref_palette_primary95 = 1829;
        public static final int m3_ref_palette_primary99 = 1830;
        public static final int m3_ref_palette_secondary0 = 1831;
        public static final int m3_ref_palette_secondary10 = 1832;
        public static final int m3_ref_palette_secondary100 = 1833;
        public static final int m3_ref_palette_secondary20 = 1834;
        public static final int m3_ref_palette_secondary30 = 1835;
        public static final int m3_ref_palette_secondary40 = 1836;
        public static final int m3_ref_palette_secondary50 = 1837;
        public static final int m3_ref_palette_secondary60 = 1838;
        public static final int m3_ref_palette_secondary70 = 1839;
        public static final int m3_ref_palette_secondary80 = 1840;
        public static final int m3_ref_palette_secondary90 = 1841;
        public static final int m3_ref_palette_secondary95 = 1842;
        public static final int m3_ref_palette_secondary99 = 1843;
        public static final int m3_ref_palette_tertiary0 = 1844;
        public static final int m3_ref_palette_tertiary10 = 1845;
        public static final int m3_ref_palette_tertiary100 = 1846;
        public static final int m3_ref_palette_tertiary20 = 1847;
        public static final int m3_ref_palette_tertiary30 = 1848;
        public static final int m3_ref_palette_tertiary40 = 1849;
        public static final int m3_ref_palette_tertiary50 = 1850;
        public static final int m3_ref_palette_tertiary60 = 1851;
        public static final int m3_ref_palette_tertiary70 = 1852;
        public static final int m3_ref_palette_tertiary80 = 1853;
        public static final int m3_ref_palette_tertiary90 = 1854;
        public static final int m3_ref_palette_tertiary95 = 1855;
        public static final int m3_ref_palette_tertiary99 = 1856;
        public static final int m3_selection_control_button_tint = 1857;
        public static final int m3_selection_control_ripple_color_selector = 1858;
        public static final int m3_slider_active_track_color = 1859;
        public static final int m3_slider_halo_color = 1860;
        public static final int m3_slider_inactive_track_color = 1861;
        public static final int m3_slider_thumb_color = 1862;
        public static final int m3_switch_thumb_tint = 1863;
        public static final int m3_switch_track_tint = 1864;
        /**
         * The dark, dynamic_dark, dynamic_light and light groups use parallel names, but their
         * values do not line up. The error entries appear in dark and light only, so the dynamic
         * groups hold 22 entries each and the plain groups 26. Offsets between matching names
         * cannot be worked out from one group to another.
         */
        public static final int m3_sys_color_dark_background = 1865;
        public static final int m3_sys_color_dark_error = 1866;
        public static final int m3_sys_color_dark_error_container = 1867;
        public static final int m3_sys_color_dark_inverse_on_surface = 1868;
        public static final int m3_sys_color_dark_inverse_primary = 1869;
        public static final int m3_sys_color_dark_inverse_surface = 1870;
        public static final int m3_sys_color_dark_on_background = 1871;
        public static final int m3_sys_color_dark_on_error = 1872;
        public static final int m3_sys_color_dark_on_error_container = 1873;
        public static final int m3_sys_color_dark_on_primary = 1874;
        public static final int m3_sys_color_dark_on_primary_container = 1875;
        public static final int m3_sys_color_dark_on_secondary = 1876;
        public static final int m3_sys_color_dark_on_secondary_container = 1877;
        public static final int m3_sys_color_dark_on_surface = 1878;
        public static final int m3_sys_color_dark_on_surface_variant = 1879;
        public static final int m3_sys_color_dark_on_tertiary = 1880;
        public static final int m3_sys_color_dark_on_tertiary_container = 1881;
        public static final int m3_sys_color_dark_outline = 1882;
        public static final int m3_sys_color_dark_primary = 1883;
        public static final int m3_sys_color_dark_primary_container = 1884;
        public static final int m3_sys_color_dark_secondary = 1885;
        public static final int m3_sys_color_dark_secondary_container = 1886;
        public static final int m3_sys_color_dark_surface = 1887;
        public static final int m3_sys_color_dark_surface_variant = 1888;
        public static final int m3_sys_color_dark_tertiary = 1889;
        public static final int m3_sys_color_dark_tertiary_container = 1890;
        public static final int m3_sys_color_dynamic_dark_background = 1891;
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 1892;
        public static final int m3_sys_color_dynamic_dark_inverse_primary = 1893;
        public static final int m3_sys_color_dynamic_dark_inverse_surface = 1894;
        public static final int m3_sys_color_dynamic_dark_on_background = 1895;
        public static final int m3_sys_color_dynamic_dark_on_primary = 1896;
        public static final int m3_sys_color_dynamic_dark_on_primary_container = 1897;
        public static final int m3_sys_color_dynamic_dark_on_secondary = 1898;
        public static final int m3_sys_color_dynamic_dark_on_secondary_container = 1899;
        public static final int m3_sys_color_dynamic_dark_on_surface = 1900;
        public static final int m3_sys_color_dynamic_dark_on_surface_variant = 1901;
        public static final int m3_sys_color_dynamic_dark_on_tertiary = 1902;
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 1903;
        public static final int m3_sys_color_dynamic_dark_outline = 1904;
        public static final int m3_sys_color_dynamic_dark_primary = 1905;
        public static final int m3_sys_color_dynamic_dark_primary_container = 1906;
        public static final int m3_sys_color_dynamic_dark_secondary = 1907;
        public static final int m3_sys_color_dynamic_dark_secondary_container = 1908;
        public static final int m3_sys_color_dynamic_dark_surface = 1909;
        public static final int m3_sys_color_dynamic_dark_surface_variant = 1910;
        public static final int m3_sys_color_dynamic_dark_tertiary = 1911;
        public static final int m3_sys_color_dynamic_dark_tertiary_container = 1912;
        public static final int m3_sys_color_dynamic_light_background = 1913;
        public static final int m3_sys_color_dynamic_light_inverse_on_surface = 1914;
        public static final int m3_sys_color_dynamic_light_inverse_primary = 1915;
        public static final int m3_sys_color_dynamic_light_inverse_surface = 1916;
        public static final int m3_sys_color_dynamic_light_on_background = 1917;
        public static final int m3_sys_color_dynamic_light_on_primary = 1918;
        public static final int m3_sys_color_dynamic_light_on_primary_container = 1919;
        public static final int m3_sys_color_dynamic_light_on_secondary = 1920;
        public static final int m3_sys_color_dynamic_light_on_secondary_container = 1921;
        public static final int m3_sys_color_dynamic_light_on_surface = 1922;
        public static final int m3_sys_color_dynamic_light_on_surface_variant = 1923;
        public static final int m3_sys_color_dynamic_light_on_tertiary = 1924;
        public static final int m3_sys_color_dynamic_light_on_tertiary_container = 1925;
        public static final int m3_sys_color_dynamic_light_outline = 1926;
        public static final int m3_sys_color_dynamic_light_primary = 1927;
        public static final int m3_sys_color_dynamic_light_primary_container = 1928;
        public static final int m3_sys_color_dynamic_light_secondary = 1929;
        public static final int m3_sys_color_dynamic_light_secondary_container = 1930;
        public static final int m3_sys_color_dynamic_light_surface = 1931;
        public static final int m3_sys_color_dynamic_light_surface_variant = 1932;
        public static final int m3_sys_color_dynamic_light_tertiary = 1933;
        public static final int m3_sys_color_dynamic_light_tertiary_container = 1934;
        public static final int m3_sys_color_light_background = 1935;
        public static final int m3_sys_color_light_error = 1936;
        public static final int m3_sys_color_light_error_container = 1937;
        public static final int m3_sys_color_light_inverse_on_surface = 1938;
        public static final int m3_sys_color_light_inverse_primary = 1939;
        public static final int m3_sys_color_light_inverse_surface = 1940;
        public static final int m3_sys_color_light_on_background = 1941;
        public static final int m3_sys_color_light_on_error = 1942;
        public static final int m3_sys_color_light_on_error_container = 1943;
        public static final int m3_sys_color_light_on_primary = 1944;
        public static final int m3_sys_color_light_on_primary_container = 1945;
        public static final int m3_sys_color_light_on_secondary = 1946;
        public static final int m3_sys_color_light_on_secondary_container = 1947;
        public static final int m3_sys_color_light_on_surface = 1948;
        public static final int m3_sys_color_light_on_surface_variant = 1949;
        public static final int m3_sys_color_light_on_tertiary = 1950;
        public static final int m3_sys_color_light_on_tertiary_container = 1951;
        public static final int m3_sys_color_light_outline = 1952;
        public static final int m3_sys_color_light_primary = 1953;
        public static final int m3_sys_color_light_primary_container = 1954;
        public static final int m3_sys_color_light_secondary = 1955;
        public static final int m3_sys_color_light_secondary_container = 1956;
        public static final int m3_sys_color_light_surface = 1957;
        public static final int m3_sys_color_light_surface_variant = 1958;
        public static final int m3_sys_color_light_tertiary = 1959;
        public static final int m3_sys_color_light_tertiary_container = 1960;
        public static final int m3_tabs_icon_color = 1961;
        public static final int m3_tabs_ripple_color = 1962;
        public static final int m3_text_button_background_color_selector = 1963;
        public static final int m3_text_button_foreground_color_selector = 1964;
        public static final int m3_text_button_ripple_color_selector = 1965;
        public static final int m3_textfield_filled_background_color = 1966;
        public static final int m3_textfield_indicator_text_color = 1967;
        public static final int m3_textfield_input_text_color = 1968;
        public static final int m3_textfield_label_color = 1969;
        public static final int m3_textfield_stroke_color = 1970;
        public static final int m3_timepicker_button_background_color = 1971;
        public static final int m3_timepicker_button_ripple_color = 1972;
        public static final int m3_timepicker_button_text_color = 1973;
        public static final int m3_timepicker_clock_text_color = 1974;
        public static final int m3_timepicker_display_background_color = 1975;
        public static final int m3_timepicker_display_ripple_color = 1976;
        public static final int m3_timepicker_display_stroke_color = 1977;
        public static final int m3_timepicker_display_text_color = 1978;
        public static final int m3_timepicker_secondary_text_button_ripple_color = 1979;
        public static final int m3_timepicker_secondary_text_button_text_color = 1980;
        public static final int m3_tonal_button_ripple_color_selector = 1981;
        /**
         * This is the only camel-case name in the block. It sorts after the "m3_" names because
         * the character '3' comes before 'a', and before "material_" because "mai" sorts below
         * "mat".
         */
        public static final int mainTextColor = 1982;
        public static final int material_blue_grey_800 = 1983;
        public static final int material_blue_grey_900 = 1984;
        public static final int material_blue_grey_950 = 1985;
        public static final int material_cursor_color = 1986;
        public static final int material_deep_teal_200 = 1987;
        public static final int material_deep_teal_500 = 1988;
        public static final int material_divider_color = 1989;
        /**
         * Palette groups starting here repeat the 13 tone suffixes of the m3_ref_palette groups
         * above (0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99). Each group therefore spans
         * 13 consecutive values. For example, material_dynamic_neutral0 to
         * material_dynamic_neutral99 runs from 1990 to 2002.
         */
        public static final int material_dynamic_neutral0 = 1990;
        public static final int material_dynamic_neutral10 = 1991;
        public static final int material_dynamic_neutral100 = 1992;
        public static final int material_dynamic_neutral20 = 1993;
        public static final int material_dynamic_neutral30 = 1994;
        public static final int material_dynamic_neutral40 = 1995;
        public static final int material_dynamic_neutral50 = 1996;
        public static final int material_dynamic_neutral60 = 1997;
        public static final int material_dynamic_neutral70 = 1998;
        public static final int material_dynamic_neutral80 = 1999;
        public static final int material_dynamic_neutral90 = 2000;
        public static final int material_dynamic_neutral95 = 2001;
        public static final int material_dynamic_neutral99 = 2002;
        public static final int material_dynamic_neutral_variant0 = 2003;
        public static final int material_dynamic_neutral_variant10 = 2004;
        public static final int material_dynamic_neutral_variant100 = 2005;
        public static final int material_dynamic_neutral_variant20 = 2006;
        public static final int material_dynamic_neutral_variant30 = 2007;
        public static final int material_dynamic_neutral_variant40 = 2008;
        public static final int material_dynamic_neutral_variant50 = 2009;
        public static final int material_dynamic_neutral_variant60 = 2010;
        public static final int material_dynamic_neutral_variant70 = 2011;
        public static final int material_dynamic_neutral_variant80 = 2012;
        public static final int material_dynamic_neutral_variant90 = 2013;
        public static final int material_dynamic_neutral_variant95 = 2014;
        public static final int material_dynamic_neutral_variant99 = 2015;
        public static final int material_dynamic_primary0 = 2016;
        public static final int material_dynamic_primary10 = 2017;
        public static final int material_dynamic_primary100 = 2018;
        public static final int material_dynamic_primary20 = 2019;
        public static final int material_dynamic_primary30 = 2020;
        public static final int material_dynamic_primary40 = 2021;
        public static final int material_dynamic_primary50 = 2022;
        public static final int material_dynamic_primary60 = 2023;
        public static final int material_dynamic_primary70 = 2024;
        public static final int material_dynamic_primary80 = 2025;
        public static final int material_dynamic_primary90 = 2026;
        public static final int material_dynamic_primary95 = 2027;
        public static final int material_dynamic_primary99 = 2028;
        public static final int material_dynamic_secondary0 = 2029;
        public static final int material_dynamic_secondary10 = 2030;
        public static final int material_dynamic_secondary100 = 2031;
        public static final int material_dynamic_secondary20 = 2032;
        public static final int material_dynamic_secondary30 = 2033;
        public static final int material_dynamic_secondary40 = 2034;
        public static final int material_dynamic_secondary50 = 2035;
        public static final int material_dynamic_secondary60 = 2036;
        public static final int material_dynamic_secondary70 = 2037;
        public static final int material_dynamic_secondary80 = 2038;
        public static final int material_dynamic_secondary90 = 2039;
        public static final int material_dynamic_secondary95 = 2040;
        public static final int material_dynamic_secondary99 = 2041;
        public static final int material_dynamic_tertiary0 = 2042;
        public static final int material_dynamic_tertiary10 = 2043;
        public static final int material_dynamic_tertiary100 = 2044;
        public static final int material_dynamic_tertiary20 = 2045;
        public static final int material_dynamic_tertiary30 = 2046;
        public static final int material_dynamic_tertiary40 = 2047;
        public static final int material_dynamic_tertiary50 = 2048;
        public static final int material_dynamic_tertiary60 = 2049;
        public static final int material_dynamic_tertiary70 = 2050;
        public static final int material_dynamic_tertiary80 = 2051;
        public static final int material_dynamic_tertiary90 = 2052;
        public static final int material_dynamic_tertiary95 = 2053;
        public static final int material_dynamic_tertiary99 = 2054;
        public static final int material_grey_100 = 2055;
        public static final int material_grey_300 = 2056;
        public static final int material_grey_50 = 2057;
        public static final int material_grey_600 = 2058;
        public static final int material_grey_800 = 2059;
        public static final int material_grey_850 = 2060;
        public static final int material_grey_900 = 2061;
        public static final int material_on_background_disabled = 2062;
        public static final int material_on_background_emphasis_high_type = 2063;
        public static final int material_on_background_emphasis_medium = 2064;
        public static final int material_on_primary_disabled = 2065;
        public static final int material_on_primary_emphasis_high_type = 2066;
        public static final int material_on_primary_emphasis_medium = 2067;
        public static final int material_on_surface_disabled = 2068;
        public static final int material_on_surface_emphasis_high_type = 2069;
        public static final int material_on_surface_emphasis_medium = 2070;
        public static final int material_on_surface_stroke = 2071;
        public static final int material_slider_active_tick_marks_color = 2072;
        public static final int material_slider_active_track_color = 2073;
        public static final int material_slider_halo_color = 2074;
        public static final int material_slider_inactive_tick_marks_color = 2075;
        public static final int material_slider_inactive_track_color = 2076;
        public static final int material_slider_thumb_color = 2077;
        public static final int material_timepicker_button_background = 2078;
        public static final int material_timepicker_button_stroke = 2079;
        public static final int material_timepicker_clock_text_color = 2080;
        public static final int material_timepicker_clockface = 2081;
        public static final int material_timepicker_modebutton_tint = 2082;
        /**
         * Lower-case sort puts "mcv_" after "material_" and before "menu_", which is why unrelated
         * prefixes sit next to each other here.
         */
        public static final int mcv_text_date_dark = 2083;
        public static final int mcv_text_date_light = 2084;
        public static final int menu_first = 2085;
        public static final int menu_item_price = 2086;
        public static final int menu_second = 2087;
        public static final int menu_text = 2088;
        public static final int menu_third = 2089;
        public static final int menu_title_highlight = 2090;
        public static final int mtrl_btn_bg_color_selector = 2091;
        public static final int mtrl_btn_ripple_color = 2092;
        public static final int mtrl_btn_stroke_color_selector = 2093;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2094;
        public static final int mtrl_btn_text_btn_ripple_color = 2095;
        public static final int mtrl_btn_text_color_disabled = 2096;
        public static final int mtrl_btn_text_color_selector = 2097;
        public static final int mtrl_btn_transparent_bg_color = 2098;
        public static final int mtrl_calendar_item_stroke_color = 2099;
        public static final int mtrl_calendar_selected_range = 2100;
        public static final int mtrl_card_view_foreground = 2101;
        public static final int mtrl_card_view_ripple = 2102;
        public static final int mtrl_chip_background_color = 2103;
        public static final int mtrl_chip_close_icon_tint = 2104;
        public static final int mtrl_chip_surface_color = 2105;
        public static final int mtrl_chip_text_color = 2106;
        public static final int mtrl_choice_chip_background_color = 2107;
        public static final int mtrl_choice_chip_ripple_color = 2108;
        public static final int mtrl_choice_chip_text_color = 2109;
        public static final int mtrl_error = 2110;
        public static final int mtrl_fab_bg_color_selector = 2111;
        public static final int mtrl_fab_icon_text_color_selector = 2112;
        public static final int mtrl_fab_ripple_color = 2113;
        public static final int mtrl_filled_background_color = 2114;
        public static final int mtrl_filled_icon_tint = 2115;
        public static final int mtrl_filled_stroke_color = 2116;
        public static final int mtrl_indicator_text_color = 2117;
        public static final int mtrl_navigation_bar_colored_item_tint = 2118;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2119;
        public static final int mtrl_navigation_bar_item_tint = 2120;
        public static final int mtrl_navigation_bar_ripple_color = 2121;
        public static final int mtrl_navigation_item_background_color = 2122;
        public static final int mtrl_navigation_item_icon_tint = 2123;
        public static final int mtrl_navigation_item_text_color = 2124;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2125;
        public static final int mtrl_on_surface_ripple_color = 2126;
        public static final int mtrl_outlined_icon_tint = 2127;
        public static final int mtrl_outlined_stroke_color = 2128;
        public static final int mtrl_popupmenu_overlay_color = 2129;
        public static final int mtrl_scrim_color = 2130;
        public static final int mtrl_tabs_colored_ripple_color = 2131;
        public static final int mtrl_tabs_icon_color_selector = 2132;
        public static final int mtrl_tabs_icon_color_selector_colored = 2133;
        public static final int mtrl_tabs_legacy_text_color_selector = 2134;
        public static final int mtrl_tabs_ripple_color = 2135;
        public static final int mtrl_text_btn_text_color_selector = 2136;
        public static final int mtrl_textinput_default_box_stroke_color = 2137;
        public static final int mtrl_textinput_disabled_color = 2138;
        public static final int mtrl_textinput_filled_box_default_background_color = 2139;
        public static final int mtrl_textinput_focused_box_stroke_color = 2140;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2141;
        public static final int notification_action_color_filter = 2142;
        public static final int notification_icon_bg_color = 2143;
        public static final int notification_material_background_media_default_color = 2144;
        public static final int orange_font = 2145;
        public static final int order_active = 2146;
        public static final int order_inactive = 2147;
        public static final int picker_background = 2148;
        public static final int picker_button_background = 2149;
        /**
         * The spelling "innactive" is part of the identifier and must be used exactly as written
         * wherever this field is referenced.
         */
        public static final int picker_button_background_innactive = 2150;
        public static final int picker_button_background_selected = 2151;
        public static final int picker_default_divider_color = 2152;
        public static final int picker_default_selected_text_color = 2153;
        public static final int picker_default_selector_color = 2154;
        public static final int picker_default_text_color = 2155;
        public static final int placeholder_color = 2156;
        public static final int places_autocomplete_error_button = 2157;
        public static final int places_autocomplete_error_message = 2158;
        public static final int places_autocomplete_fullscreen_background = 2159;
        public static final int places_autocomplete_list_background = 2160;
        public static final int places_autocomplete_prediction_primary_text = 2161;
        public static final int places_autocomplete_prediction_primary_text_highlight = 2162;
        public static final int places_autocomplete_prediction_secondary_text = 2163;
        public static final int places_autocomplete_progress_tint = 2164;
        public static final int places_autocomplete_search_hint = 2165;
        public static final int places_autocomplete_search_text = 2166;
        public static final int places_autocomplete_separator = 2167;
        /**
         * The number in each of these names is part of the identifier only. The int value of the
         * field is unrelated to it.
         */
        public static final int places_text_black_alpha_26 = 2168;
        public static final int places_text_black_alpha_87 = 2169;
        public static final int places_text_white_alpha_26 = 2170;
        public static final int places_text_white_alpha_87 = 2171;
        public static final int places_ui_default_primary = 2172;
        public static final int places_ui_default_primary_dark = 2173;
        public static final int places_ui_default_text = 2174;
        public static final int preview_item = 2175;
        public static final int price_preview = 2176;
        public static final int primary_dark_material_dark = 2177;
        public static final int primary_dark_material_light = 2178;
        public static final int primary_material_dark = 2179;
        public static final int primary_material_light = 2180;
        public static final int primary_text = 2181;
        public static final int primary_text_default_material_dark = 2182;
        public static final int primary_text_default_material_light = 2183;
        public static final int primary_text_disabled_material_dark = 2184;
        public static final int primary_text_disabled_material_light = 2185;
        public static final int product_modifier_outline_unselected = 2186;
        public static final int product_modifier_selected_color = 2187;
        public static final int product_tab_color = 2188;
        /**
         * This is the highest value in the block. A name that sorts after this one would take 2190
         * if it is added at the end.
         */
        public static final int product_tab_text_selected = 2189;
    }
}
