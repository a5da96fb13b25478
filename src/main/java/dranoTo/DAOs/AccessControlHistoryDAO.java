/*
 * Reads access-control history rows through named queries declared on the AccessControlHistory
 * entity, and inserts new rows through a BasicOperations helper. Each read method opens its own
 * EntityManager from this instance's factory and clears the factory's second-level cache. It then
 * binds the parameters, reads the whole result list and closes the manager before returning, so
 * callers receive detached entities. The factory is created in the constructor and lives until
 * close(). After that, any read fails when it tries to create a manager.
 */
package dranoTo.DAOs;

import dranoTo.AccessControlHistory;
import dranoTo.DAOs.common.BasicOperations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * Each instance has its own factory and basic; close() closes only this instance's factory.
 */
public class AccessControlHistoryDAO {
  /**
   * Used only to create the factory; no other member of this class reads it.
   */
  private String PERSISTENCE_UNIT_NAME;
  private EntityManagerFactory factory;
  private BasicOperations basic;

  public AccessControlHistoryDAO(final String per_unit_name) {
    PERSISTENCE_UNIT_NAME = per_unit_name;
    // Creating the factory loads the named persistence unit, so an unknown unit name makes the
    // constructor throw before basic is built.
    factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
    basic = new BasicOperations(factory);
  }

  public List<AccessControlHistory> getAllByUserIDAndPeriod(Long id, Date periodStart, Date periodEnd) {
    EntityManager em = factory.createEntityManager();
    // Clearing the factory-wide cache makes the query load entities from the database rather than
    // reuse copies cached by earlier reads; this affects every manager created from this factory.
    em.getEntityManagerFactory().getCache().evictAll();
    // The query name and the parameter names id, start and end must match the @NamedQuery on
    // AccessControlHistory, or createNamedQuery or setParameter throws.
    TypedQuery<AccessControlHistory> query = em.createNamedQuery("AccessControlHistory.findAllByUserIdInPeriod", AccessControlHistory.class).setParameter("id", id).setParameter("start", periodStart).setParameter("end", periodEnd);
    List<AccessControlHistory> resultList = query.getResultList();
    if (em.isOpen())
      em.close();
    return resultList;
  }

  public List<AccessControlHistory> getAllByUserIDAndDay(Long id, Date logDate) {
    EntityManager em = factory.createEntityManager();
    em.getEntityManagerFactory().getCache().evictAll();
    // Only the id and a single day value are bound, so how a logged timestamp is matched to that
    // day is decided entirely by the named query.
    TypedQuery<AccessControlHistory> query = em.createNamedQuery("AccessControlHistory.findByUserIdInDay", AccessControlHistory.class).setParameter("id", id).setParameter("day", logDate);
    List<AccessControlHistory> resultList = query.getResultList();
    if (em.isOpen())
      em.close();
    return resultList;
  }

  public List<AccessControlHistory> getAllByDepartmentAndPeriod(Long departmentID, Date periodStart, Date periodEnd) {
    EntityManager em = factory.createEntityManager();
    em.getEntityManagerFactory().getCache().evictAll();
    // Same sequence as the other readers, keyed by department id and bound by start and end.
    TypedQuery<AccessControlHistory> query = em.createNamedQuery("AccessControlHistory.findAllByDepartmentIdAndPeriod", AccessControlHistory.class).setParameter("departmentID", departmentID).setParameter("start", periodStart).setParameter("end", periodEnd);
    List<AccessControlHistory> resultList = query.getResultList();
    if (em.isOpen())
      em.close();
    return resultList;
  }

  public List<AccessControlHistory> getAllByPeriod(Date periodStart, Date periodEnd) {
    EntityManager em = factory.createEntityManager();
    em.getEntityManagerFactory().getCache().evictAll();
    TypedQuery<AccessControlHistory> query = em.createNamedQuery("AccessControlHistory.findAllByPeriod", AccessControlHistory.class).setParameter("start", periodStart).setParameter("end", periodEnd);
    List<AccessControlHistory> resultList = query.getResultList();
    if (em.isOpen())
      em.close();
    return resultList;
  }

  /**
   * Inserts go through the BasicOperations built on this instance's factory.
   */
  public void insert(final AccessControlHistory historyRecord) {
    basic.insert(historyRecord);
  }

  /**
   * The isOpen check makes a second close a no-op.
   */
  public void close() {
    if (factory.isOpen()) {
      factory.close();
    }
  }

  /**
   * Manual check: builds a DAO for one persistence unit and parses two dd.MM.yyyy strings into
   * Dates at local midnight. It then prints every history row that the period query returns for
   * one fixed user id.
   */
  public static void main(String[] args) throws ParseException {
    AccessControlHistoryDAO accessHistoryDAO = new AccessControlHistoryDAO("dranoToPU");

    Long userId = 46L;
    Date startDate = new SimpleDateFormat("dd.MM.yyyy").parse("01.10.2019");
    Date endDate = new SimpleDateFormat("dd.MM.yyyy").parse("01.11.2019");

    List<AccessControlHistory> accessHistory = accessHistoryDAO.getAllByUserIDAndPeriod(userId, startDate, endDate);
    for (AccessControlHistory log : accessHistory) {
      System.out.println(log.toString());
    }
  }

}
