/*
 * Checks the access-control log reads of AccessControlHistoryDAO and what its main prints, against
 * the rows that TestData.load puts in once for the class. Each query result is reduced to a set of
 * ids, so row order is never tested.
 */
package dranoTo.DAOs;

import static org.junit.Assert.assertEquals;

import java.sql.Date;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import dranoTo.AccessControlHistory;

public class AccessControlHistoryDAOTest {

    private static AccessControlHistoryDAO dao;

    @BeforeClass
    public static void setUp() throws Exception {
        dao = new AccessControlHistoryDAO("dranoToPU");
        TestData.load();
    }

    static Set<Long> ids(List<AccessControlHistory> entries) {
        return TestData.ids(entries, AccessControlHistory::getId);
    }

    @Test
    public void readsTheLog() {
        assertEquals(Set.of(1L, 2L), ids(dao.getAllByUserIDAndPeriod(46L, Date.valueOf("2019-10-01"), Date.valueOf("2019-10-15"))));
        assertEquals(Set.of(5L), ids(dao.getAllByUserIDAndDay(2L, Date.valueOf("2019-11-27"))));
        // Entry 6 belongs to an employee who is no longer active.
        assertEquals(Set.of(1L, 2L, 5L), ids(dao.getAllByDepartmentAndPeriod(1L, Date.valueOf("2019-10-01"), Date.valueOf("2019-11-30"))));
        // Department 4 has no entries in that range, so an empty set is expected rather than null
        // or an exception.
        assertEquals(Set.of(), ids(dao.getAllByDepartmentAndPeriod(4L, Date.valueOf("2019-10-01"), Date.valueOf("2019-11-30"))));
        assertEquals(Set.of(3L, 4L), ids(dao.getAllByPeriod(Date.valueOf("2019-01-01"), Date.valueOf("2019-01-31"))));
    }

    @Test
    public void mainPrintsUser46sOctober() throws Exception {
        // printedBy captures System.err as well, so anything main logs becomes an extra line and
        // breaks the set comparison below, which cuts each line at ", date=" and splits on any
        // line break.
        String printed = TestData.printedBy(() -> AccessControlHistoryDAO.main(new String[0]));
        // Entries 1 and 2 are of October 2019, 3 and 4 of January 2019.
        assertEquals(Set.of("(id=1, user_record_id=46", "(id=2, user_record_id=46"),
                Set.of(printed.replaceAll(", date=.*", "").trim().split("\\R")));
    }
}
