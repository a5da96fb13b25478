/*
 * Reads Hierarchy rows through the findUnderHead named query, using a per-call EntityManager from
 * this instance's own factory.
 */
package dranoTo.DAOs;

import dranoTo.Hierarchy;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * Each instance has its own factory; close() closes only that one.
 */
public class HierarchyDAO {
  private String PERSISTENCE_UNIT_NAME;
  private EntityManagerFactory factory;

  public HierarchyDAO(final String per_unit_name) {
    PERSISTENCE_UNIT_NAME = per_unit_name;
    factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
  }

  /**
   * Clears the factory's second-level cache before the query so the list reflects the database,
   * and returns an empty list rather than throwing NoResultException when no row matches.
   */
  public List<Hierarchy> getAvailableRoles() throws NoResultException {
	  EntityManager em = factory.createEntityManager();
	  em.getEntityManagerFactory().getCache().evictAll();
      TypedQuery<Hierarchy> query =
        em.createNamedQuery("Hierarchy.findUnderHead", Hierarchy.class);
      List<Hierarchy> roles = query.getResultList();
	      if (em.isOpen()) em.close();
		  return roles;
}

  public void close() {
    if (factory.isOpen()) {
      factory.close();
    }
  }

}
