/*
 * Looks up single AccessControlPresenceType rows by id or by type string through named queries.
 * Each call first clears the factory's second-level cache, then uses its own short-lived
 * EntityManager from this instance's factory. Both lookups close the manager in a finally block,
 * so it is released even when getSingleResult throws.
 */
package dranoTo.DAOs;

import dranoTo.AccessControlPresenceType;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * Each instance has its own factory; close() closes only that one.
 */
public class AccessControlPresenceTypeDAO {
  private String        PERSISTENCE_UNIT_NAME;
  private EntityManagerFactory factory;  

  public AccessControlPresenceTypeDAO(final String per_unit_name) {
    PERSISTENCE_UNIT_NAME =  per_unit_name;
    factory               =  Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);  
  }
  
  public AccessControlPresenceType getById(long id){
	  EntityManager em = factory.createEntityManager();
	  em.getEntityManagerFactory().getCache().evictAll();
	  TypedQuery<AccessControlPresenceType> query = em.createNamedQuery("AccessControlPresenceType.findById", AccessControlPresenceType.class)
				.setParameter("id", id);
	  // getSingleResult throws if no row or more than one row matches; the manager is closed
	  // either way.
	  AccessControlPresenceType presenceType;
	  try { presenceType = query.getSingleResult(); }
	  finally { if (em.isOpen()) em.close(); }
	  return presenceType;
	}
  
  /**
   * Same contract as getById: NoResultException when no row has this type, and
   * NonUniqueResultException when several do.
   */
  public AccessControlPresenceType getByType(String type) {
	  EntityManager em = factory.createEntityManager();
	  em.getEntityManagerFactory().getCache().evictAll();
      TypedQuery<AccessControlPresenceType> query =
        em.createNamedQuery("AccessControlPresenceType.findByType", AccessControlPresenceType.class)
        .setParameter("type", type);
      AccessControlPresenceType presenceType;
      try { presenceType = query.getSingleResult(); }
      finally { if (em.isOpen()) em.close(); }
      return presenceType; 
  }
  
  /**
   * Guarded by isOpen, so calling close twice does nothing the second time.
   */
  public void close() {
    if (factory.isOpen()) {
      factory.close();
    }
  }
  
}
