package app.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.db.dao.SelectedPictureHistoryDao;
import app.welnotia.db.entity.SelectedPictureHistoryRecord;
import com.db.WelnoTiaDatabase;

// Job 10: the picture history in the Room database, newest first, kept across reopening.
@RunWith(RobolectricTestRunner.class)
public class PictureHistoryTest {
    @Test
    public void keepsPicturesNewestFirstAndReplacesAnUpdatedOne() throws Exception {
        // Room refuses the main thread; the app reaches the DAO from its background coroutines.
        Thread worker = new Thread(this::storeAndRead);
        worker.start();
        worker.join();
        if (failure != null) throw new AssertionError(failure);
    }

    private Throwable failure;

    private void storeAndRead() {
        try {
            check();
        } catch (Throwable e) {
            failure = e;
        }
    }

    private void check() {
        SelectedPictureHistoryDao dao = WelnoTiaRepository.INSTANCE.selectedPictureHistoryDao();
        dao.insert(new SelectedPictureHistoryRecord(1, 100, 100, "/a.jpg"));
        dao.insert(new SelectedPictureHistoryRecord(2, 200, 200, "/b.jpg"));
        SelectedPictureHistoryRecord first = new SelectedPictureHistoryRecord(1, 100, 300, "/a.jpg");
        dao.update(first);

        List<SelectedPictureHistoryRecord> all = dao.getAll();
        assertEquals(2, all.size());
        assertEquals("/a.jpg", all.get(0).getUserLocalFilePath());

        dao.delete(first);
        assertEquals("/b.jpg", dao.getAll().get(0).getUserLocalFilePath());

        // The history survives closing and reopening the database file.
        WelnoTiaDatabase.getInstance().close();
        WelnoTiaDatabase.setInstance(null);
        List<SelectedPictureHistoryRecord> reopened = WelnoTiaRepository.INSTANCE.selectedPictureHistoryDao().getAll();
        assertEquals(1, reopened.size());
        assertEquals("/b.jpg", reopened.get(0).getUserLocalFilePath());
    }
}
