/*
 * Singleton access point whose DAO getter asks the WelnoTiaDatabase companion for the database
 * from the app context on each call.
 */
package app.db;

import com.db.WelnoTiaDatabase;

import app.db.dao.SelectedPictureHistoryDao;

import app.cache8.AppContext;

public final class WelnoTiaRepository {

    public final static WelnoTiaRepository INSTANCE = new WelnoTiaRepository();

    public final SelectedPictureHistoryDao selectedPictureHistoryDao(){
        return WelnoTiaDatabase.companion.getDatabase(AppContext.getContext()).selectedPictureHistoryDao();
    }
}
