/*
 * Checks login, lookup, insert and update of accounts through UsersDAO, and what its main does,
 * against the rows that TestData.load puts in once for the class.
 */
package dranoTo.DAOs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import javax.persistence.NoResultException;

import org.junit.BeforeClass;
import org.junit.Test;

import dranoTo.Users;

public class UsersDAOTest {

    private static UsersDAO dao;

    @BeforeClass
    public static void setUp() throws Exception {
        dao = new UsersDAO("dranoToPU");
        TestData.load();
    }

    @Test
    public void logsInOnlyWithTheRightPassword() throws Exception {
        assertEquals(Long.valueOf(2), dao.getByCredentials("anna", "secret").getId());
        // A wrong password throws NoResultException instead of returning null.
        assertThrows(NoResultException.class, () -> dao.getByCredentials("anna", "wrong"));
    }

    @Test
    public void readsAnAccountById() throws Exception {
        assertEquals("anna", dao.getByUserID(2L).getUsername());
    }

    @Test
    public void createsAndChangesAnAccount() throws Exception {
        Users user = new Users();
        user.setUsername("new");
        user.setPassword("pw1");
        dao.insertNewUser(user);
        user.setPassword("pw2");
        dao.updateUser(user);
        // insertNewUser leaves the generated id on the object, and this lookup relies on that id.
        assertEquals("pw2", dao.getByUserID(user.getId()).getPassword());
    }

    @Test
    public void closingAnotherInstanceLeavesThisOneWorking() throws Exception {
        // Closing a second instance must leave the shared dao working, since every test in the
        // class uses it.
        new UsersDAO("dranoToPU").close();
        Users anna = dao.getByUserID(2L);
        dao.updateUser(anna);
        assertEquals("anna", anna.getUsername());
    }

    @Test
    public void mainRenamesExAndThenReportsItsCredentialsWrong() throws Exception {
        // The first run renames account 1 from ex to demoUserNew, so the second run finds no ex
        // and prints the failure message; the rename stays in place for the rest of the class.
        UsersDAO.main(new String[0]);
        assertEquals("demoUserNew", dao.getByUserID(1L).getUsername());
        assertTrue(TestData.printedBy(() -> UsersDAO.main(new String[0])).contains("Wrong username (ex) or wrong password..."));
    }
}
