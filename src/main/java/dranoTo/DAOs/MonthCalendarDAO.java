/*
 * Reads MonthCalendar rows through named queries, returning either every row or the rows for one
 * year. Each call opens a short-lived EntityManager from the factory built in the constructor. It
 * clears that factory's shared cache so the query reflects the database rather than earlier cached
 * entities, then runs the query and closes the manager before returning the list. close releases
 * the factory and should be the last call made on the DAO.
 */
package dranoTo.DAOs;

import dranoTo.MonthCalendar;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class MonthCalendarDAO {
	
	/** Fields ************************************************************************************** */
	private String PERSISTENCE_UNIT_NAME;
	private EntityManagerFactory factory;
		
	
	/** Constructors ************************************************************************************** */
	public MonthCalendarDAO(String per_unit_name) {

		super();
		this.PERSISTENCE_UNIT_NAME = per_unit_name;
		factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);

	}

	
	/** Methods ************************************************************************************** */
	
	@SuppressWarnings("unchecked")
	public List<MonthCalendar> getAllMonths() throws NoResultException  {

		EntityManager   em   	= factory.createEntityManager();
						// evictAll empties the second-level cache of the whole factory, so it
						// affects every manager the factory creates, not only this one.
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<MonthCalendar> query = em.createNamedQuery("MonthCalendar.findAll", MonthCalendar.class);
		
						
		// When no month matches, this returns an empty list rather than throwing.
		List<MonthCalendar> months  = query.getResultList();
		
		if (em.isOpen()) { em.close(); }
		return months;		
	}
	

	@SuppressWarnings("unchecked")
	public List<MonthCalendar> getAllMonthsByYear(Long year) throws NoResultException  {

		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<MonthCalendar> query = em.createNamedQuery("MonthCalendar.findByYear", MonthCalendar.class);
		
						// The name "year" must match the parameter declared in the
						// MonthCalendar.findByYear named query, or binding fails at run time.
						query.setParameter("year" , year);
						
		List<MonthCalendar> months  = query.getResultList();
		
		if (em.isOpen()) { em.close(); }
		return months;		
	}

	
	
	public void close() {

		// The isOpen guard makes a second close harmless.
		if (factory.isOpen()) { factory.close(); }

	}
	
	
	

}
