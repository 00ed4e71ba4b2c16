package data;

import android.content.Context;

import java.util.ArrayList;

import db.SHDataBase;

/**
 * The saved works in SHDataBase, read a page at a time (pages start at 1). Call off the main thread.
 */
public class Repository {

    public ArrayList<Works> fetchPage(Context context, int page, int pageSize) {
        return new ArrayList<>(SHDataBase.getInstance(context).activityHolder().page((page - 1) * pageSize, pageSize));
    }

    public void save(Context context, Works works) {
        SHDataBase.getInstance(context).activityHolder().insert(works);
    }
}
