/*
 * Inserts and updates rows through the DAOs (employees, vacation requests, access-control entries,
 * delete requests and audit entries), deletes one stored row by id, and reads each change back.
 * TestData.load runs once for the class, and the tests share that data and the users DAO, so a
 * write in one test is visible to the others. Each test checks only rows it wrote itself or rows
 * that no other test here changes.
 */
package dranoTo.DAOs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.sql.Date;
import java.util.List;

import javax.persistence.Persistence;

import org.junit.BeforeClass;
import org.junit.Test;

import dranoTo.AccessControlHistory;
import dranoTo.DAOs.common.BasicOperations;
import dranoTo.DeleteRequestDetails;
import dranoTo.DeleteStatus;
import dranoTo.LogActionsUD;
import dranoTo.LogActionsVRD;
import dranoTo.UserDetails;
import dranoTo.VacationRequestDetails;

public class WritesTest {

    private static UserDetailsDAO users;

    @BeforeClass
    public static void setUp() throws Exception {
        users = new UserDetailsDAO("dranoToPU");
        TestData.load();
    }

    @Test
    public void addsAndEditsAnEmployee() {
        // Every field is filled before insertNew; the department and role are simply the first
        // entries of their lists, whichever those turn out to be.
        UserDetails user = new UserDetails();
        user.setName("Nina");
        user.setSurname("Nu");
        user.setFathers_name("N");
        user.setDepartment(new DepartmentsDAO("dranoToPU").getAllDepartments().get(0));
        user.setHierarchy(new HierarchyDAO("dranoToPU").getAvailableRoles().get(0));
        user.setAfm(BigInteger.valueOf(100));
        user.setAmka(BigInteger.valueOf(100));
        user.setEmployment_date(Date.valueOf("2019-01-01"));
        user.setEmail("n@x");
        user.setRegular_vac_days_current(20);
        user.setRegular_vac_days_old(0);
        user.setSpecial_vac_days(0);
        user.setActive(true);
        user.setAccess_card("C100");
        users.insertNew(user);
        user.setActive(false);
        users.updateOld(user);
        // The row is read back by its card, C100, to confirm that the update took effect.
        assertFalse(users.getSpecificUserByAccessCardNo("C100").getActive());
    }

    @Test
    public void filesAndUpdatesAVacationRequest() {
        VacationRequestDetailsDAO dao = new VacationRequestDetailsDAO("dranoToPU");
        VacationRequestDetails request = new VacationRequestDetails();
        // Employee 8 has no requests before this, so getOwn(8) below must return only this one.
        request.setUserDetails(users.getSpecificUser(8));
        request.setStart_date(Date.valueOf("2020-02-03"));
        request.setEnd_date(Date.valueOf("2020-02-04"));
        request.setCreation_date(new java.util.Date());
        request.setDurance(2);
        request.setType(new VacationTypeDAO("dranoToPU").getAll().get(0));
        // The request is filed with status 1 and then changed to status 7, accepted, which the
        // read-back checks.
        request.setStatus(new VacationRequestStatusDAO("dranoToPU").getRequestStatus(1));
        request.setRequest_description("skiing");
        request.setReply_description("");
        request.setStored(false);
        request.setAccounted(false);
        dao.insertNew(request);
        request.setStatus(new VacationRequestStatusDAO("dranoToPU").getRequestStatus(7));
        dao.update(request);
        List<VacationRequestDetails> own = dao.getOwn(8L);
        assertEquals(1, own.size());
        assertEquals(Long.valueOf(7), own.get(0).getStatus().getId());
    }

    @Test
    public void recordsAnAccessControlEntry() {
        AccessControlHistoryDAO dao = new AccessControlHistoryDAO("dranoToPU");
        AccessControlHistory entry = new AccessControlHistory();
        entry.setUserDetails(users.getSpecificUser(7));
        entry.setDate(Date.valueOf("2019-12-02"));
        // Presence type 1 is IN; user 7 has no other entry on 2019-12-02, so the single entry
        // found below is this one.
        entry.setAccessControlPresenceType(new AccessControlPresenceTypeDAO("dranoToPU").getById(1));
        dao.insert(entry);
        assertEquals(1, dao.getAllByUserIDAndDay(7L, Date.valueOf("2019-12-02")).size());
    }

    @Test
    public void filesAndResolvesADeleteRequest() {
        DeleteRequestDetailsDAO dao = new DeleteRequestDetailsDAO("dranoToPU");
        DeleteStatus status = new DeleteStatus();
        // A fresh status with only its id set points the request at status row 1 without loading
        // that row.
        status.setId(1L);
        DeleteRequestDetails request = new DeleteRequestDetails();
        request.setUser_record_id(7L);
        request.setStatus(status);
        request.setResolved(false);
        dao.insertNew(request);
        // insertNew leaves the generated id on the request, and that id is what finds it among the
        // unresolved requests.
        assertEquals(Long.valueOf(7), dao.getUnresolved().stream().filter(r -> r.getId().equals(request.getId())).findFirst().get().getUser_record_id());
        // Changing the id of the same status object and then calling update moves the request to
        // status 2, as getByStatus(2) confirms; marking it resolved drops it from getUnresolved.
        status.setId(2L);
        request.setResolved(true);
        dao.update(request);
        assertFalse(TestData.ids(dao.getUnresolved(), DeleteRequestDetails::getId).contains(request.getId()));
        assertTrue(TestData.ids(dao.getByStatus(2L), DeleteRequestDetails::getId).contains(request.getId()));
    }

    @Test
    public void writesAuditEntries() {
        LogActionsUD userAction = new LogActionsUD();
        userAction.setActionuser(users.getSpecificUser(2));
        userAction.setRecordid(users.getSpecificUser(1));
        userAction.setActiondate(new java.util.Date());
        userAction.setActionstring("edit");
        userAction.setActionremark("changed the email");
        new LogActionsUDDAO("dranoToPU").insertUDLogAction(userAction);
        // A non-null id shows that the insert ran and the generated key came back.
        assertNotNull(userAction.getId());

        LogActionsVRD requestAction = new LogActionsVRD();
        requestAction.setActionuser(users.getSpecificUser(2));
        // It does not matter which of employee 1's requests comes first; any one of them serves as
        // the record.
        requestAction.setRecordid(new VacationRequestDetailsDAO("dranoToPU").getOwn(1L).get(0));
        requestAction.setActiondate(new java.util.Date());
        requestAction.setActionstring("accept");
        requestAction.setActionremark("");
        new LogActionsVRDDAO("dranoToPU").insertVRDLogAction(requestAction);
        assertNotNull(requestAction.getId());
    }

    @Test
    public void deletesAStoredRowById() {
        // BasicOperations takes a factory directly rather than a unit name.
        BasicOperations basic = new BasicOperations(Persistence.createEntityManagerFactory("dranoToPU"));
        assertTrue(basic.deleteByID(AccessControlHistory.class, 5L));
        // deleteByID reports whether a row was there: true the first time, false once entry 5 is
        // gone.
        assertFalse(basic.deleteByID(AccessControlHistory.class, 5L));
        // Entry 5 was employee 2's only entry on 2019-11-27.
        assertEquals(0, new AccessControlHistoryDAO("dranoToPU").getAllByUserIDAndDay(2L, Date.valueOf("2019-11-27")).size());
    }
}
