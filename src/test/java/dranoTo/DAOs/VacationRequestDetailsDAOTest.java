/*
 * Checks the vacation request listings of VacationRequestDetailsDAO against the rows that
 * TestData.load puts in once for the class: an employee's own requests, the approval queues,
 * overlap with a period, the resolved search with its wildcards, and whether a date is already
 * requested. Results are compared as sets of ids, so order is not tested.
 */
package dranoTo.DAOs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import dranoTo.VacationRequestDetails;

public class VacationRequestDetailsDAOTest {

    private static VacationRequestDetailsDAO dao;

    @BeforeClass
    public static void setUp() throws Exception {
        dao = new VacationRequestDetailsDAO("dranoToPU");
        TestData.load();
    }

    static Set<Long> ids(List<VacationRequestDetails> requests) {
        return TestData.ids(requests, VacationRequestDetails::getId);
    }

    @Test
    public void listsAnEmployeesOwnRequests() throws Exception {
        assertEquals(Set.of(1L, 2L, 7L), ids(dao.getOwn(1L)));
        // Of employee 1's three requests, only 1 is accounted, only 2 is still pending, and only 1
        // counts as resolved.
        assertEquals(Set.of(2L, 7L), ids(dao.getOwnNotAccounted(1L)));
        assertEquals(Set.of(2L), ids(dao.getOwnPending(1L)));
        assertEquals(Set.of(1L), ids(dao.getOwnResolved(1L)));
        assertEquals(Set.of(), ids(dao.getOwn(3L))); // not active
        // printedBy captures System.err too, so any logging would change the line count checked
        // below.
        String printed = TestData.printedBy(() -> VacationRequestDetailsDAO.main(new String[0]));
        assertTrue(printed, printed.contains("accepted(approved)"));
        assertEquals(3, printed.trim().split("\\R").length);
    }

    @Test
    public void listsTheApprovalQueues() {
        new VacationRequestDetailsDAO("dranoToPU").close(); // another caller's instance
        assertEquals(Set.of(2L), ids(dao.getAllPendingJunior(1L)));
        assertEquals(Set.of(2L), ids(dao.getAllPendingByStatus(1L)));
        // These arguments give 4 and 5; requests 2 and 6 join only in the CEO's variant below.
        assertEquals(Set.of(4L, 5L), ids(dao.getAllPendingFromAllDepartments(2L, 3L)));
        // The CEO also sees the juniors' first-step requests of the listed departments, active or not.
        assertEquals(Set.of(2L, 4L, 5L, 6L), ids(dao.getAllPendingFromAllDepartmentsCEO(2L, 3L)));
        // The extra arguments narrow department 1's queue from 2, 4 and 7 to 2 and 4.
        assertEquals(Set.of(2L, 4L), ids(dao.getAllPendingByDepartment(1L, 1L, 2L)));
        assertEquals(Set.of(2L, 4L, 7L), ids(dao.getAllPendingByDepartment(1L)));
        // Request 7 is pending here and also appears below among the accepted requests and the
        // cancellation requests.
        assertEquals(Set.of(2L, 4L, 5L, 7L), ids(dao.getAllPending()));
    }

    @Test
    public void findsTheRequestsThatOverlapAPeriod() {
        // Requests 2 and 5 are pending and reach into December; only 2 is in department 1.
        assertEquals(Set.of(2L, 5L), ids(dao.getAllPendingByPeriod(Date.valueOf("2019-12-01"), Date.valueOf("2019-12-31"))));
        assertEquals(Set.of(2L), ids(dao.getAllPendingByDepartmentAndPeriod(1L, Date.valueOf("2019-12-01"), Date.valueOf("2019-12-31"))));
        // Request 1 runs from 2019-11-25 to 2019-11-29.
        assertEquals(Set.of(1L), ids(dao.getAcceptedByPeriod(Date.valueOf("2019-11-01"), Date.valueOf("2019-11-25"))));
        assertEquals(Set.of(1L), ids(dao.getAcceptedByPeriod(Date.valueOf("2019-11-26"), Date.valueOf("2019-11-28"))));
        assertEquals(Set.of(1L), ids(dao.getAcceptedByPeriod(Date.valueOf("2019-11-29"), Date.valueOf("2019-12-31"))));
        // A match needs one shared day, with both end days counting: periods that touch 2019-11-25
        // or 2019-11-29 find request 1, and one starting the day after does not.
        assertEquals(Set.of(), ids(dao.getAcceptedByPeriod(Date.valueOf("2019-11-30"), Date.valueOf("2019-12-31"))));
        assertEquals(Set.of(1L), ids(dao.getAcceptedByDeptAndPeriod(1L, Date.valueOf("2019-11-01"), Date.valueOf("2019-11-30"))));
        assertEquals(Set.of(), ids(dao.getAcceptedByDeptAndPeriod(4L, Date.valueOf("2019-11-01"), Date.valueOf("2019-11-30"))));
    }

    @Test
    public void listsAcceptedResolvedAndCancellationRequests() {
        assertEquals(Set.of(1L, 7L), ids(dao.getAllAccepted()));
        assertEquals(Set.of(1L, 7L), ids(dao.getAllAcceptedByDepartment(1L)));
        // Resolved adds 3 and 8, both in department 4, to the accepted 1 and 7.
        assertEquals(Set.of(1L, 3L, 7L, 8L), ids(dao.getAllResolved()));
        assertEquals(Set.of(3L, 8L), ids(dao.getAllResolvedByDepartment(4L)));
        assertEquals(Set.of(7L), ids(dao.getAllCancellationRequests()));
    }

    @Test
    public void searchesResolvedRequests() {
        // Empty text and null both switch a name filter off, and a null date leaves that end of
        // the range open.
        assertEquals(Set.of(1L, 3L, 7L, 8L), ids(dao.getAllResolvedFiltered("", null, null, null)));
        // An asterisk matches any run of characters: G* finds first names starting with G, and
        // *ph* finds surnames containing ph.
        assertEquals(Set.of(3L, 8L), ids(dao.getAllResolvedFiltered("G*", null, null, null)));
        assertEquals(Set.of(1L, 7L), ids(dao.getAllResolvedFiltered(null, "*ph*", null, null)));
        assertEquals(Set.of(8L), ids(dao.getAllResolvedFiltered("", "", Date.valueOf("2019-09-10"), Date.valueOf("2019-09-12"))));
        // The arguments are first name, surname, then the two dates, as Gus Eta, employee 7,
        // shows.
        assertEquals(Set.of(3L), ids(dao.getAllResolvedFiltered("Gus", "Eta", Date.valueOf("2019-09-11"), null)));
        assertEquals(Set.of(1L, 7L), ids(dao.getAllResolvedByDepartmentFiltered(1L, "Anna", "", null, null)));
        assertEquals(Set.of(7L), ids(dao.getAllResolvedByDepartmentFiltered(1L, null, "Al*", null, Date.valueOf("2019-11-28"))));
        // Anna's requests are in department 1, so searching department 4 finds none.
        assertEquals(Set.of(), ids(dao.getAllResolvedByDepartmentFiltered(4L, "Anna", null, null, null)));
    }

    @Test
    public void tellsWhetherADateIsAlreadyRequested() {
        assertTrue(dao.checkIfDateIsContainedOnFormerRequests(1L, Date.valueOf("2019-11-25")));
        // Both end days of request 1, 2019-11-25 and 2019-11-29, count as contained.
        assertTrue(dao.checkIfDateIsContainedOnFormerRequests(1L, Date.valueOf("2019-11-29")));
        assertFalse(dao.checkIfDateIsContainedOnFormerRequests(1L, Date.valueOf("2019-11-30")));
        assertFalse(dao.checkIfDateIsContainedOnFormerRequests(7L, Date.valueOf("2019-11-27"))); // rejected
        // The third argument is the vacation type: employee 1's request over 2019-11-27 is of type
        // 1, not 2.
        assertTrue(dao.checkIfDateIsContainedOnFormerRequestsOfShameType(1L, Date.valueOf("2019-11-27"), 1L));
        assertFalse(dao.checkIfDateIsContainedOnFormerRequestsOfShameType(1L, Date.valueOf("2019-11-27"), 2L));
    }
}
