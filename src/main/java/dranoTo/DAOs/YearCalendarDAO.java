/*
 * Returns all year calendar rows through a named query, using a factory created per instance. Each
 * call opens a fresh manager, evicts the factory's cache, runs the query and closes the manager.
 * close() shuts the factory, after which getAllYears fails.
 */
package dranoTo.DAOs;

import dranoTo.YearCalendar;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class YearCalendarDAO {
            
    private String PERSISTENCE_UNIT_NAME;
    /**
     * This instance's own factory; close() closes only this one.
     */
    private EntityManagerFactory factory;
   
    public YearCalendarDAO(String per_unit_name) {
        this.PERSISTENCE_UNIT_NAME = per_unit_name;
        factory = Persistence.createEntityManagerFactory(this.PERSISTENCE_UNIT_NAME);
    }
    
    public List<YearCalendar> getAllYears() throws NoResultException {
        EntityManager em = factory.createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        
        TypedQuery<YearCalendar> query = em.createNamedQuery("YearCalendar.findAll", YearCalendar.class);
        // An empty table gives an empty list here rather than NoResultException, because
        // getResultList does not throw for zero rows.
        List<YearCalendar> years = query.getResultList();    
        if (em.isOpen())
            em.close();
        
        return years;
    }
    
    public void close() {
        if (factory.isOpen()) {
            factory.close();
        }
    }
}
