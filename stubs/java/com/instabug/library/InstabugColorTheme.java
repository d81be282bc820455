// Stand-in for the Instabug SDK (not served by any registry): the colour themes.
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
