package app.theme.core.impl;

import app.theme.core.ThemeDelegate;

public final class ActivityAttachListener implements ThemeDelegate {
}
