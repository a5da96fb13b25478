/*
 * Checks the DAOs of the lookup tables (presence types, departments, roles, years and months,
 * public holidays, request statuses and vacation types) against the rows that TestData.load puts
 * in once for the class. Each test builds its own DAO on the dranoToPU unit and compares ids as
 * sets, so order is not tested.
 */
package dranoTo.DAOs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import dranoTo.Departments;
import dranoTo.Hierarchy;
import dranoTo.MonthCalendar;
import dranoTo.VacationType;
import dranoTo.YearCalendar;

public class ReferenceDataDAOsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestData.load();
    }

    @Test
    public void readsPresenceTypes() {
        AccessControlPresenceTypeDAO dao = new AccessControlPresenceTypeDAO("dranoToPU");
        assertEquals("IN", dao.getById(1).getType());
        assertEquals(Long.valueOf(2), dao.getByType("OUT").getId());
    }

    @Test
    public void listsDepartments() {
        DepartmentsDAO dao = new DepartmentsDAO("dranoToPU");
        assertEquals(Set.of(1L, 4L, 6L, 9L, 10L, 11L), TestData.ids(dao.getAllDepartments(), Departments::getId));
        // Leaving out management drops only department 10, and listing the employee departments
        // drops only 11.
        assertEquals(Set.of(1L, 4L, 6L, 9L, 11L), TestData.ids(dao.getAllDepartmentsExceptManagement(), Departments::getId));
        assertEquals(Set.of(1L, 4L, 6L, 9L, 10L), TestData.ids(dao.getAllEmplDepartments(), Departments::getId));
        assertEquals(Set.of(4L, 9L), TestData.ids(dao.getDepartmentsAccountingManager(), Departments::getId));
    }

    @Test
    public void listsTheRolesBelowTheCEO() {
        // Role 4, the CEO's, is the one left out, as in Hierarchy.findUnderHead.
        assertEquals(Set.of(1L, 2L, 3L), TestData.ids(new HierarchyDAO("dranoToPU").getAvailableRoles(), Hierarchy::getId));
    }

    @Test
    public void readsTheCalendar() {
        assertEquals(Set.of(1L, 2L), TestData.ids(new YearCalendarDAO("dranoToPU").getAllYears(), YearCalendar::getId));
        MonthCalendarDAO months = new MonthCalendarDAO("dranoToPU");
        assertEquals(Set.of(1L, 2L, 3L), TestData.ids(months.getAllMonths(), MonthCalendar::getId));
        // Year 1 holds months 1 and 2, so month 3 is not in year 1.
        assertEquals(Set.of(1L, 2L), TestData.ids(months.getAllMonthsByYear(1L), MonthCalendar::getId));
    }

    @Test
    public void findsPublicHolidays() {
        PublicHolidayCalendarDAO dao = new PublicHolidayCalendarDAO("dranoToPU");
        // Both bounds count: the two holidays it finds lie on the end days themselves, since
        // moving each end in by one day, as below, finds none.
        assertEquals(2, dao.getNumberOfContainedPublicHolidays(Date.valueOf("2019-10-28"), Date.valueOf("2019-12-25")));
        assertEquals(0, dao.getNumberOfContainedPublicHolidays(Date.valueOf("2019-10-29"), Date.valueOf("2019-12-24")));
        assertTrue(dao.checkPublicHolidayConflict(Date.valueOf("2019-10-28")));
        assertFalse(dao.checkPublicHolidayConflict(Date.valueOf("2019-10-29")));
    }

    @Test
    public void readsRequestStatusesAndVacationTypes() {
        assertEquals("accepted", new VacationRequestStatusDAO("dranoToPU").getRequestStatus(7).getDescription());
        // The vacation type ids are not consecutive, so nothing may assume they run from 1 upward.
        assertEquals(Set.of(1L, 2L, 5L), TestData.ids(new VacationTypeDAO("dranoToPU").getAll(), VacationType::getId));
    }
}
