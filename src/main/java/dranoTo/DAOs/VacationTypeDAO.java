/*
 * Returns every vacation type through a named query, using a factory created per instance. Each
 * call opens a fresh manager, evicts the factory's cache, runs the query and closes the manager.
 * close() shuts the factory, after which getAll fails.
 */
package dranoTo.DAOs;

import dranoTo.VacationType;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class VacationTypeDAO {
            
    private String PERSISTENCE_UNIT_NAME;
    /**
     * This instance's own factory; close() closes only this one.
     */
    private EntityManagerFactory factory;
   
    public VacationTypeDAO(String per_unit_name) {
        this.PERSISTENCE_UNIT_NAME = per_unit_name;
        factory = Persistence.createEntityManagerFactory(this.PERSISTENCE_UNIT_NAME);
    }
    
    public List<VacationType> getAll() throws NoResultException {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<VacationType> query = em.createNamedQuery("VacationType.findAll", VacationType.class);
        // getResultList returns an empty list when the table is empty, so this path does not raise
        // NoResultException.
        List<VacationType> types = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return types;
    }
    
    public void close() {
        if (factory.isOpen()) {
            factory.close();
        }
    }
    
}
