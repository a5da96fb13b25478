/*
 * Looks up one vacation request status by id through a named query, using a factory that is
 * created per instance and shut by close(). Each lookup opens a fresh manager, evicts the factory
 * cache, and closes the manager even when no row is found.
 */
package dranoTo.DAOs;

import dranoTo.VacationRequestStatus;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class VacationRequestStatusDAO {
            
    private String PERSISTENCE_UNIT_NAME;
    /**
     * This instance's own factory; close() closes only this one.
     */
    private EntityManagerFactory factory;
   
    public VacationRequestStatusDAO(String per_unit_name) {
        this.PERSISTENCE_UNIT_NAME = per_unit_name;
        factory = Persistence.createEntityManagerFactory(this.PERSISTENCE_UNIT_NAME);
    }
    
    /**
     * getSingleResult throws NoResultException when the id has no row; the manager is closed
     * either way.
     */
    public VacationRequestStatus getRequestStatus(long id) throws NoResultException {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();

        TypedQuery<VacationRequestStatus> query = em.createNamedQuery("VacationRequestStatus.findById", VacationRequestStatus.class);
        query.setParameter("id", id);
        VacationRequestStatus status;
        try {
            // This throws NonUniqueResultException if the id matches more than one row. Like
            // NoResultException, it passes to the caller after the finally block has run.
            status = query.getSingleResult();
        } finally {
            if (em.isOpen())
                em.close();
        }
        
        return status;
    }
    
    public void close() {
        if (factory.isOpen()) {
            factory.close();
        }
    }
}
