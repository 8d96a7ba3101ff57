package com.symetor.framework.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.pageConfig.Bean.FunConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The page-config store: entities go into the LiteOrm table, come back by key, by a like search
 * and in order, are replaced on the same primary key, and are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CcbLiteOrmStoreTest {

    /**
     * Only the four fields the assertions read are filled.
     */
    private static FunConfigEntity entity(String id, String name, String status, String keyword) {
        FunConfigEntity e = new FunConfigEntity();
        e.FUNC_ID = id;
        e.FUNC_NAME = name;
        e.FUNC_STATUS = status;
        e.FUNC_KEYWORD = keyword;
        return e;
    }

    @Test
    public void storesQueriesReplacesAndDeletes() {
        // A database file of its own keeps this test's rows apart from any other page-config data.
        CcbLiteOrmDBUtils db = CcbLiteOrmDBUtils.create(RuntimeEnvironment.getApplication(), "funconfig_test.db");
        // The rows go in out of key order, so the ordered query below shows the sorting.
        db.insertAll(Arrays.asList(
                entity("02", "转账", "1", "转账 汇款"),
                entity("01", "查询", "1", "余额 查询"),
                entity("03", "理财", "0", "理财")));

        assertEquals(3, db.queryCount(FunConfigEntity.class));
        List<FunConfigEntity> byId = db.getQueryByWhere(FunConfigEntity.class, "FUNC_ID", "02");
        assertEquals(1, byId.size());
        assertEquals("转账", byId.get(0).FUNC_NAME);

        WhereBuilder builder = new WhereBuilder(FunConfigEntity.class);
        builder.equals("FUNC_STATUS", "1");
        // The like clause is ANDed with the status test. 01 is the only match: 02's keyword lacks
        // 查询 and 03 has status 0.
        builder.and(" FUNC_KEYWORD like ? ", "%查询%");
        List<FunConfigEntity> liked = db.getQueryByLike(FunConfigEntity.class, builder);
        assertEquals(1, liked.size());
        assertEquals("01", liked.get(0).FUNC_ID);

        // Offset 0, length 10. With false the rows come back ascending, so 01 is first and 03
        // third.
        List<FunConfigEntity> ordered = db.getQueryOrderAndLength(FunConfigEntity.class, "FUNC_ID", 0, 10, false);
        assertEquals("01", ordered.get(0).FUNC_ID);
        assertEquals("03", ordered.get(2).FUNC_ID);

        // the same key replaces the row
        db.insert(entity("02", "转账汇款", "1", "转账"));
        // The count stays 3, so the insert replaced 02 instead of adding a row.
        assertEquals(3, db.queryCount(FunConfigEntity.class));
        assertEquals("转账汇款", db.getQueryByWhere(FunConfigEntity.class, "FUNC_ID", "02").get(0).FUNC_NAME);

        // a value with a quote is bound, not spliced into the SQL
        assertTrue(db.getQueryByWhere(FunConfigEntity.class, "FUNC_ID", "x' OR '1'='1").isEmpty());

        // Only 03 has status 0, so 2 rows remain.
        db.deleteWhere(FunConfigEntity.class, "FUNC_STATUS", "0");
        assertEquals(2, db.queryCount(FunConfigEntity.class));
        db.deleteAll(FunConfigEntity.class);
        assertEquals(0, db.queryCount(FunConfigEntity.class));
        db.close();
    }
}
