/*
 * Checks the employee listings of UserDetailsDAO, its lookups by id and by access card, and its
 * report of unjustified absences on a day, against the rows that TestData.load puts in once for
 * the class. The DAO is built before the rows are loaded, and its queries run only inside the
 * tests.
 */
package dranoTo.DAOs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import dranoTo.UserDetails;

public class UserDetailsDAOTest {

    private static UserDetailsDAO dao;

    @BeforeClass
    public static void setUp() throws Exception {
        dao = new UserDetailsDAO("dranoToPU");
        TestData.load();
    }

    static Set<Long> ids(List<UserDetails> users) {
        return TestData.ids(users, UserDetails::getId);
    }

    @Test
    public void listsEmployeesButNeverTheCEO() {
        // Employee 4 is the CEO, as getCEO shows below, and none of these listings includes it; 3
        // is the only inactive employee.
        assertEquals(Set.of(1L, 2L, 3L, 5L, 6L, 7L, 8L, 46L), ids(dao.getAll()));
        assertEquals(Set.of(1L, 2L, 5L, 6L, 7L, 8L, 46L), ids(dao.getAllActive()));
        assertEquals(Set.of(3L), ids(dao.getAllNotActive()));
    }

    @Test
    public void listsOneDepartment() {
        assertEquals(Set.of(1L, 2L, 46L), ids(dao.getDepartmentsActiveUsers(1L)));
        assertEquals(Set.of(3L), ids(dao.getDepartmentsNotActiveUsers(1L)));
        assertEquals(Set.of(1L, 2L, 3L, 46L), ids(dao.getDepartmentsAllUsers(1L)));
        // Department 10 also holds the CEO, employee 4, yet only 5 is listed.
        assertEquals(Set.of(5L), ids(dao.getDepartmentsAllUsers(10L)));
        // Employee 2 is active in department 1 but is not counted as a junior.
        assertEquals(Set.of(1L, 46L), ids(dao.getJuniorActive(1L)));
    }

    @Test
    public void findsTheGeneralManagersAndTheCEO() {
        assertEquals(Set.of(5L), ids(dao.getGeneralManager()));
        assertEquals(Long.valueOf(4), dao.getCEO().getId());
    }

    @Test
    public void findsOneEmployeeByIdOrCard() {
        assertEquals("Gus", dao.getSpecificUser(7).getName());
        assertEquals(Long.valueOf(7), dao.getSpecificUserByAccessCardNo("C7").getId());
        // An unknown card gives null rather than an exception, unlike UsersDAO.getByCredentials.
        assertNull(dao.getSpecificUserByAccessCardNo("unknown"));
    }

    @Test
    public void reportsUnjustifiedAbsencesOnWorkingDaysOnly() {
        // 1 is on accepted leave, 2 came in, 3 is not active, 4 and 5 are in department 10, 6 in
        // department 6, 8 was hired later; 7's leave was rejected, 46 has nothing.
        assertEquals(Set.of(7L, 46L), ids(dao.getUsersWithUnjustifiedAbsenceOnSpecificDate("2019-11-27")));
        // 2019-11-30 is a Saturday and 2019-10-28 a public holiday, so neither day reports anyone.
        assertEquals(Set.of(), ids(dao.getUsersWithUnjustifiedAbsenceOnSpecificDate("2019-11-30")));
        assertEquals(Set.of(), ids(dao.getUsersWithUnjustifiedAbsenceOnSpecificDate("2019-10-28")));
        // 2 is on pending leave that day.
        assertEquals(Set.of(1L, 7L, 46L), ids(dao.getUsersWithUnjustifiedAbsenceOnSpecificDate("2019-10-02")));
    }

    @Test
    public void mainPrintsTheAbsentOfItsDay() throws Exception {
        String printed = TestData.printedBy(() -> UserDetailsDAO.main(new String[0]));
        // main prints name, surname and id, one employee per line; its two lines match the
        // 2019-11-27 result checked below.
        assertEquals(Set.of("Gus Eta 7", "Ian Iota 46"), Set.of(printed.trim().split("\\R")));
        // main closed its own factory, not this instance's
        assertEquals(Set.of(7L, 46L), ids(dao.getUsersWithUnjustifiedAbsenceOnSpecificDate("2019-11-27")));
    }
}
