/*
 * Reads vacation request records through named JPQL queries and two dynamically built queries, and
 * passes inserts and updates to BasicOperations. Each read method follows one pattern. It opens a
 * fresh EntityManager from this instance's factory and evicts the factory's shared cache. It then
 * binds the parameters, runs the query, closes the manager and returns the list. All reads and the
 * basic helper depend on the one factory, so it must stay open until close() is called. After
 * close(), any read fails when it asks the closed factory for a manager.
 */
package dranoTo.DAOs;

import dranoTo.DAOs.common.BasicOperations;
import dranoTo.VacationRequestDetails;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class VacationRequestDetailsDAO {
        
    /********************************** Fields ******************************************/

   
    private String PERSISTENCE_UNIT_NAME;
    /**
     * This instance's own factory; close() on it leaves other instances working.
     */
    private EntityManagerFactory factory;
    /**
     * Bound to this instance's factory.
     */
    private BasicOperations basic;
    
    /********************************** Constructors ******************************************/

   
    public VacationRequestDetailsDAO(String per_unit_name) {
        // The unit name is used only to build the factory below. The persistence unit must exist
        // in the application's persistence configuration or factory creation fails.
        this.PERSISTENCE_UNIT_NAME = per_unit_name;
        // Each instance builds its own factory, which its close() releases.
        factory = Persistence.createEntityManagerFactory(this.PERSISTENCE_UNIT_NAME);
        // basic receives the same factory, so writes through insertNew and update use the same
        // persistence unit that the reads query and that close() shuts.
        this.basic = new BasicOperations(factory);
        
    }
            
    /********************************** Public Methods ******************************************/

    public List<VacationRequestDetails> getOwn(Long id) {
        // A new manager per call means no entities are kept between calls. The returned entities
        // become detached once this manager is closed.
        EntityManager em = factory.createEntityManager();
        // evictAll clears the second-level cache of this instance's factory, so the query reads
        // current rows from the database instead of cached copies. This matters when another DAO
        // instance, with its own factory, has changed the same rows.
        em.getEntityManagerFactory().getCache().evictAll();
        
        // The query text is defined under this exact name on the entity. A name that does not
        // match makes createNamedQuery throw IllegalArgumentException.
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findByUserId", VacationRequestDetails.class);
        // The binding name must match the :id placeholder in the named query, or setParameter
        // throws IllegalArgumentException.
        query.setParameter("id", id);
        List<VacationRequestDetails> resultList = query.getResultList();    
        // The isOpen check keeps close from being called on a manager that is already closed.
        if (em.isOpen())
            em.close();
        
        // When no rows match, getResultList gives an empty list rather than null.
        return resultList;
    }
    
    /**
     * This uses the same open, evict, query and close sequence as getOwn, with a different named
     * query keyed on the user id.
     */
    public List<VacationRequestDetails> getOwnNotAccounted(Long id) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findNotAccountedByUserId", VacationRequestDetails.class);
        query.setParameter("id", id);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This follows the getOwn pattern. Only the named query differs, and it is still bound by user
     * id.
     */
    public List<VacationRequestDetails> getOwnPending(Long id) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findPendingByUserId", VacationRequestDetails.class);
        query.setParameter("id", id);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This follows the getOwn pattern with the resolved-by-user named query and the same id
     * binding.
     */
    public List<VacationRequestDetails> getOwnResolved(Long id) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findResolvedByUserId", VacationRequestDetails.class);
        query.setParameter("id", id);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }

    /**
     * The department id is bound under :departmentID. The named query decides which of that
     * department's requests are returned.
     */
    public List<VacationRequestDetails> getAllPendingJunior(Long departmentID) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findByDepartmentJunior", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }

    /**
     * The named query has no parameters, so it runs exactly as defined and returns matches across
     * all users.
     */
    public List<VacationRequestDetails> getAllCancellationRequests() {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllCancellationRequests", VacationRequestDetails.class);
        List<VacationRequestDetails> resultList = query.getResultList();
        
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * The result is true when at least one stored request matches this user, this vacation type
     * and the selected date under the named query's period test. Only the emptiness of the list is
     * used.
     */
    public boolean checkIfDateIsContainedOnFormerRequestsOfShameType(Long userID, Date selectedDate, Long vacationTypeID) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findPeriodRelatedByUserIdAndType", VacationRequestDetails.class);
        query.setParameter("selectedDate", selectedDate);
        query.setParameter("userID", userID);
        query.setParameter("vacTypeID", vacationTypeID);
        List<VacationRequestDetails> resultList = query.getResultList(); 
        if (em.isOpen())
            em.close();
        
        // For example, one matching row gives a non-empty list and returns true, and zero rows
        // return false.
        if (resultList != null && !resultList.isEmpty())
            return true;
        
        return false;
    }
    
    /**
     * This is the same check as the typed version but without the vacation type, so a request of
     * any type that matches the date returns true.
     */
    public boolean checkIfDateIsContainedOnFormerRequests(Long userID, Date selectedDate) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findPeriodRelatedByUserId", VacationRequestDetails.class);
        query.setParameter("selectedDate", selectedDate);
        query.setParameter("userID", userID);
        List<VacationRequestDetails> resultList = query.getResultList(); 
        if (em.isOpen())
            em.close();
        
        if (resultList != null && !resultList.isEmpty())
            return true;
        
        return false;
    }

    /**
     * start and end are bound unchanged. The named query alone decides how they are compared with
     * each request's own dates.
     */
    public List<VacationRequestDetails> getAcceptedByPeriod(Date start, Date end) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAcceptedByPeriod", VacationRequestDetails.class);
        query.setParameter("start", start);
        query.setParameter("end", end);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This combines the department binding with the start and end period bindings of
     * getAcceptedByPeriod in one named query.
     */
    public List<VacationRequestDetails> getAcceptedByDeptAndPeriod(Long departmentID, Date start, Date end) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAcceptedByDeptAndPeriod", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);
        query.setParameter("start", start);
        query.setParameter("end", end);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * The status value is passed through as given. The method name does not restrict it to pending
     * states, and the caller chooses which status to fetch.
     */
    public List<VacationRequestDetails> getAllPendingByStatus(Long status) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findByStatus", VacationRequestDetails.class);
        query.setParameter("status", status);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }

    /**
     * Both status values are bound, and the named query decides how the two combine. Callers must
     * pass both, even if they are equal.
     */
    public List<VacationRequestDetails> getAllPendingFromAllDepartmentsCEO(Long firstStatus, Long secondStatus) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllPendingCEO", VacationRequestDetails.class);
        query.setParameter("firstStatus", firstStatus);
        query.setParameter("secondStatus", secondStatus);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }   
    
    /**
     * This binds the same two statuses as the CEO variant but runs a different named query.
     */
    public List<VacationRequestDetails> getAllPendingFromAllDepartments(Long firstStatus, Long secondStatus) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllPending", VacationRequestDetails.class);
        query.setParameter("firstStatus", firstStatus);
        query.setParameter("secondStatus", secondStatus);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This overload narrows the two-status search to one department. The one-argument overload
     * below uses a named query with no status parameters.
     */
    public List<VacationRequestDetails> getAllPendingByDepartment(Long departmentID, Long firstStatus, Long secondStatus) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findByDepartment", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);
        query.setParameter("firstStatus", firstStatus);
        query.setParameter("secondStatus", secondStatus);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * The named query fixes which statuses count, so only the department is bound.
     */
    public List<VacationRequestDetails> getAllPendingByDepartment(Long departmentID) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findPendingByDepartment", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);  
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * Department and period are bound, and status selection is left to the named query itself.
     */
    public List<VacationRequestDetails> getAllPendingByDepartmentAndPeriod(Long departmentID, Date start, Date end) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllPendingByDepartmentAndPeriodNoStatusFilter", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);
        query.setParameter("start", start);
        query.setParameter("end", end);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This is the period-only version of the method above, without a department binding.
     */
    public List<VacationRequestDetails> getAllPendingByPeriod(Date start, Date end) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllPendingByPeriodNoStatusFilter", VacationRequestDetails.class);
        query.setParameter("start", start);
        query.setParameter("end", end);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * No parameters are bound, so this returns every row the named query selects.
     */
    public List<VacationRequestDetails> getAllPending() {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllPendingNoFilter", VacationRequestDetails.class);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    public List<VacationRequestDetails> getAllAccepted() {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAccepted", VacationRequestDetails.class);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * The department id is the only binding, and the named query decides which statuses count as
     * resolved.
     */
    public List<VacationRequestDetails> getAllResolvedByDepartment(Long departmentID) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findResolvedByDepartment", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);  
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This builds the JPQL text at run time. The base query keeps active users of the department
     * whose status id is 4, 6 to 8, or 10 to 12, and a clause is appended for each filter that is
     * given.
     */
    public List<VacationRequestDetails> getAllResolvedByDepartmentFiltered(Long departmentID, String nameFilter, String surnameFilter, Date startDate, Date endDate) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        // base query
        String dynamicQuery = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.department.id = :departmentID AND p.userDetails.active = 1 AND (p.status.id = 4 OR (p.status.id >= 6 AND p.status.id <= 8) OR (p.status.id >= 10 AND p.status.id <= 12))";
        // A null filter and an empty string both count as absent, so "" adds no clause and matches
        // every name.
        boolean hasNameFilter = nameFilter != null && !nameFilter.isEmpty();
        boolean hasSurnameFilter = surnameFilter != null && !surnameFilter.isEmpty();
        if (hasNameFilter)
            dynamicQuery += " AND p.userDetails.name like :nameFilter";
        
        if (hasSurnameFilter)
            dynamicQuery += " AND p.userDetails.surname like :surnameFilter";
        
        // Dates go into the query text as quoted literals from BasicOperations' formatter, not as
        // parameters. Because of this, only departmentID and the name filters are bound below.
        if (startDate != null)
            dynamicQuery += " AND p.start_date >= '" + BasicOperations.getQueryDateFormatter().format(startDate)+ "'";
        
        // The two bounds keep a request wholly inside the range: it must start on or after
        // startDate and end on or before endDate. A null bound leaves that side open.
        if (endDate != null)
            dynamicQuery += " AND p.end_date <= '" + BasicOperations.getQueryDateFormatter().format(endDate)+ "'";
        
        // createQuery parses the assembled string, so the clause text and any literal dates must
        // form valid JPQL.
        TypedQuery<VacationRequestDetails> query = em.createQuery(dynamicQuery, VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);  
        // Each name parameter is set only when its clause was added, because JPA rejects setting a
        // parameter that the query does not name.
        if (hasNameFilter)
            query.setParameter("nameFilter", nameFilter.replace("*", "%"));
        if (hasSurnameFilter)
            query.setParameter("surnameFilter", surnameFilter.replace("*", "%"));
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * This is the unfiltered, all-department counterpart of the method below, and it uses a named
     * query.
     */
    public List<VacationRequestDetails> getAllResolved() {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();

        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAllResolved", VacationRequestDetails.class);
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        return resultList;
    }
    
    /**
     * This builds the same query as getAllResolvedByDepartmentFiltered without the department
     * clause. For that reason, no departmentID parameter is bound here.
     */
    public List<VacationRequestDetails> getAllResolvedFiltered(String nameFilter, String surnameFilter, Date startDate, Date endDate) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();

        // base query
        String dynamicQuery = "SELECT p FROM VacationRequestDetails p WHERE p.userDetails.active = 1 AND (p.status.id = 4 OR (p.status.id >= 6 AND p.status.id <= 8) OR (p.status.id >= 10 AND p.status.id <= 12))";
        boolean hasNameFilter = nameFilter != null && !nameFilter.isEmpty();
        boolean hasSurnameFilter = surnameFilter != null && !surnameFilter.isEmpty();
        if (hasNameFilter)
            dynamicQuery += " AND p.userDetails.name like :nameFilter";
        
        if (hasSurnameFilter)
            dynamicQuery += " AND p.userDetails.surname like :surnameFilter";
        
        // Dates are inlined as quoted literals here as well. One of startDate or endDate may be
        // null without affecting the other.
        if (startDate != null)
            dynamicQuery += " AND p.start_date >= '" + BasicOperations.getQueryDateFormatter().format(startDate)+ "'";
        
        if (endDate != null)
            dynamicQuery += " AND p.end_date <= '" + BasicOperations.getQueryDateFormatter().format(endDate)+ "'";
        
        TypedQuery<VacationRequestDetails> query = em.createQuery(dynamicQuery, VacationRequestDetails.class);
        // As in the department variant, parameters are bound only for clauses that were appended.
        if (hasNameFilter)
            query.setParameter("nameFilter", nameFilter.replace("*", "%"));
        if (hasSurnameFilter)
            query.setParameter("surnameFilter", surnameFilter.replace("*", "%"));
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        return resultList;
    }
    
    /**
     * The department id is the only binding, and the named query decides what counts as accepted.
     */
    public List<VacationRequestDetails> getAllAcceptedByDepartment(Long departmentID) {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationRequestDetails> query = em.createNamedQuery("VacationRequestDetails.findAcceptedByDepartment", VacationRequestDetails.class);
        query.setParameter("departmentID", departmentID);  
        List<VacationRequestDetails> resultList = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return resultList;
    }
    
    /**
     * Writes go through BasicOperations, which holds this instance's factory.
     */
    public void insertNew(VacationRequestDetails request) {
        this.basic.insert(request);
    }
    
    public void update(VacationRequestDetails request) {
        // Updates are passed to the same helper as inserts, which is bound to this instance's
        // factory.
        this.basic.update(request);
    }
    
    /**
     * Closes this instance's factory; other instances keep theirs.
     */
    public void close() {
        // The isOpen guard lets close() be called twice without error. After it, every read here
        // fails, because createEntityManager on a closed factory throws IllegalStateException.
        if (factory.isOpen()) {
            factory.close();
        }
    }
    
    /********************************** Main ******************************************/
    
    public static void main (String [ ] args) {
        // Quick manual check that runs against the "dranoToPU" unit and prints user 1's
        // requests; the factory is left open when main ends.
        VacationRequestDetailsDAO vacReqDAO = new VacationRequestDetailsDAO("dranoToPU");
        
        // User id 1 is fixed in the code, and an unknown id simply prints nothing.
        List<VacationRequestDetails> reqVacs = vacReqDAO.getOwn(1L);
        for (VacationRequestDetails request : reqVacs)
            System.out.println(request.getStart_date() + ", " + request.getEnd_date() + ", " + request.getStatus().getDescription() + "(" + request.getReply_description() + ")");
    }
}
