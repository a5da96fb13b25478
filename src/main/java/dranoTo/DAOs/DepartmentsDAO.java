/*
 * Lists Departments rows through four named queries, each with its own selection rule. Every call
 * opens one short-lived EntityManager from this instance's factory. Each method clears the
 * factory's second-level cache before querying, so results come from the database. It closes the
 * manager as soon as the list is read, which leaves the returned entities detached from any
 * persistence context.
 */
package dranoTo.DAOs;

import dranoTo.Departments;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * Each instance has its own factory; close() closes only that one.
 */
public class DepartmentsDAO {
  private String PERSISTENCE_UNIT_NAME;
  private EntityManagerFactory factory;

  public DepartmentsDAO(final String per_unit_name) {
    PERSISTENCE_UNIT_NAME = per_unit_name;
    factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
  }

  /**
   * The declared NoResultException never comes from getResultList, which returns an empty list
   * when nothing matches; what counts as management is defined in the named query, not here.
   */
  public List<Departments> getAllDepartmentsExceptManagement() throws NoResultException {
	  EntityManager em = factory.createEntityManager();
	  em.getEntityManagerFactory().getCache().evictAll();
      TypedQuery<Departments> query =
        em.createNamedQuery("Departments.findAllExceptManagement", Departments.class);
      List<Departments> departments = query.getResultList();
      if (em.isOpen()) em.close();
	  return departments;
  }
  
  /**
   * Which departments findAll returns, and in what order, is fixed by the named query rather than
   * by this method.
   */
  public List<Departments> getAllDepartments() throws NoResultException {
	  EntityManager em = factory.createEntityManager();
	  em.getEntityManagerFactory().getCache().evictAll();
    TypedQuery<Departments> query =
      em.createNamedQuery("Departments.findAll", Departments.class);
    List<Departments> departments = query.getResultList();
      if (em.isOpen()) em.close();
	  return departments;
}
  
  /**
   * Same open, evict, query, close sequence; the selection rule belongs to the
   * findDepartmentsAccountingManager named query.
   */
  public List<Departments> getDepartmentsAccountingManager() throws NoResultException {
	  EntityManager em = factory.createEntityManager();
	  em.getEntityManagerFactory().getCache().evictAll();
    TypedQuery<Departments> query =
      em.createNamedQuery("Departments.findDepartmentsAccountingManager", Departments.class);
    List<Departments> departments = query.getResultList();
      if (em.isOpen()) em.close();
	  return departments;
	}

  /**
   * Again the selection rule is the named query's; an empty list means no department matched.
   */
  public List<Departments> getAllEmplDepartments() throws NoResultException {
    EntityManager em = factory.createEntityManager();
    em.getEntityManagerFactory().getCache().evictAll();
    TypedQuery<Departments> query =
      em.createNamedQuery("Departments.findAllEmplDepts", Departments.class);
    List<Departments> departments = query.getResultList();
    if (em.isOpen()) em.close();
    return departments;
}

  /**
   * Guarded by isOpen so that closing twice is harmless.
   */
  public void close() {
    if (factory.isOpen()) {
      factory.close();
    }
  }
  
  public static void main(String[] args){
	   
  }
   
}
