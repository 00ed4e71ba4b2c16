package app.ad.core.util;

import androidx.core.content.ContextCompat;

import app.cache8.AppContext;

public final class AdPresenter {

    public static int getColor(int id) {
        return ContextCompat.getColor(AppContext.getContext(), id);
    }
}
