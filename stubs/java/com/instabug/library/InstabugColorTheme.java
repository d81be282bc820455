// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the colour themes.
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
