/*
 * Reads delete requests through named queries on DeleteRequestDetails and writes them through a
 * BasicOperations helper built on the same factory. Each read opens a fresh EntityManager and
 * clears the factory's second-level cache first. It closes the manager once the list is
 * materialised, so callers get detached entities. Reads and writes share one factory, so they see
 * one cache.
 */
package dranoTo.DAOs;

import dranoTo.DAOs.common.BasicOperations;
import dranoTo.DeleteRequestDetails;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * Each instance has its own factory and basic helper.
 */
public class DeleteRequestDetailsDAO {
  private String PERSISTENCE_UNIT_NAME;
  private EntityManagerFactory factory;
  private BasicOperations basic;
  
  public DeleteRequestDetailsDAO(final String per_unit_name) {
    PERSISTENCE_UNIT_NAME = per_unit_name;
    factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);  
  	basic = new BasicOperations(factory);
  }

  /**
   * getResultList yields an empty list when nothing matches; which rows count as unresolved is set
   * only by the named query.
   */
  public List<DeleteRequestDetails> getUnresolved() {
    EntityManager em = factory.createEntityManager();
    em.getEntityManagerFactory().getCache().evictAll();
    TypedQuery<DeleteRequestDetails> query =
      em.createNamedQuery("DeleteRequestDetails.findUnresolved", DeleteRequestDetails.class);
    List<DeleteRequestDetails> resultList = query.getResultList();
    if (em.isOpen()) em.close();
    return resultList;
  }
  
  /**
   * The Long is bound to the named query's status placeholder; an unmatched status gives an empty
   * list, not an exception.
   */
  public List<DeleteRequestDetails> getByStatus(Long status) {
    EntityManager em = factory.createEntityManager();
    em.getEntityManagerFactory().getCache().evictAll();
    TypedQuery<DeleteRequestDetails> query =
      em.createNamedQuery("DeleteRequestDetails.findByStatus", DeleteRequestDetails.class)
      .setParameter("status", status);
    List<DeleteRequestDetails> resultList = query.getResultList();
    if (em.isOpen()) em.close();
    return resultList;
  }
  
  /**
   * Persisting and merging are delegated to BasicOperations on this instance's factory.
   */
  public void insertNew(DeleteRequestDetails request) {
	basic.insert(request);
  }
  
  public void update(DeleteRequestDetails request) {	
    basic.update(request);
  }
  
  /**
   * The isOpen check keeps a repeated close harmless; reads and writes after it fail because the
   * factory is closed.
   */
  public void close() {
    if (factory.isOpen()) {
      factory.close();
    }
  }
  
  public static void main(String args[]) {
	  DeleteRequestDetailsDAO deleteRequestDAO = new DeleteRequestDetailsDAO("dranoToPU");
	  
	  DeleteRequestDetails deleteRequest = new DeleteRequestDetails();
  }
  
}
