/*
 * Implements the empty DAO interface and reports no entity classes to register.
 */
package app.db.dao;

import java.util.Collections;
import java.util.List;

public final class EntityRegistry implements BaseDao {
    public static List<Class<?>> getEntities() {
        return Collections.emptyList();
    }
}
