/*
 * Provides UserDetails lookups and writes. Most reads run a named query through a fresh
 * EntityManager that is closed before returning. Before each query the factory's second-level
 * cache is evicted, so results come from the database. Single-result lookups close the manager in
 * a finally block, because getSingleResult throws unless exactly one row matches. One lookup runs
 * native SQL to find absences for a given day. Inserts and updates go through a BasicOperations
 * helper that shares the same factory, and close releases that factory.
 */
package dranoTo.DAOs;

import dranoTo.DAOs.common.BasicOperations;
import dranoTo.UserDetails;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

public class UserDetailsDAO {

	/** Fields ************************************************************************************** */
	private String PERSISTENCE_UNIT_NAME;
	/**
	 * Created once in the constructor and shared by every query method and by basic.
	 */
	private EntityManagerFactory factory;
	private BasicOperations basic;
	

	/** Constructors ************************************************************************************** */
	public UserDetailsDAO(String per_unit_name) {

		super();
		this.PERSISTENCE_UNIT_NAME = per_unit_name;
		factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		// basic has to be built after factory is set, because it is handed that factory.
		basic = new BasicOperations(factory);

	}


	/** Methods ************************************************************************************** */
	
	@SuppressWarnings("unchecked")
	public List<UserDetails> getAllActive() {
		
		EntityManager   em   	= factory.createEntityManager();
						// Clearing the cache makes a user changed through another factory or
						// process be re-read rather than served from a cached copy.
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findAllActive", UserDetails.class);
		
		
		
		List<UserDetails>  resultList  = query.getResultList();
		
		
		if (em.isOpen()) { em.close(); }
		// When no user qualifies, this returns an empty list, not null.
		return resultList;
		
	}
	

	@SuppressWarnings("unchecked")
	public List<UserDetails> getAllNotActive() {
		
		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findAllNotActive", UserDetails.class);
		
		
		List<UserDetails>  resultList  = query.getResultList();
		
		
		if (em.isOpen()) { em.close(); }
		return resultList;
		
	}
	


	
	@SuppressWarnings("unchecked")
	public List<UserDetails> getAll() {
		
		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findAll", UserDetails.class);
		
		List<UserDetails>  resultList  = query.getResultList();
		
		
		if (em.isOpen()) { em.close(); }
		return resultList;
		
	}

	
	public UserDetails getSpecificUser(long id) {
		
		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findById", UserDetails.class);
		
						
						query.setParameter("id" , id);
						
		UserDetails user;
		// getSingleResult throws NoResultException for an unknown id and NonUniqueResultException
		// for several rows. The finally block closes the manager on both paths before the
		// exception reaches the caller.
		try { user  = query.getSingleResult(); }
		finally { if (em.isOpen()) { em.close(); } }
		return user;		
	}


	@SuppressWarnings("unchecked")
	public UserDetails getSpecificUserByAccessCardNo(String cardNo) {
		
		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findByCardId", UserDetails.class);
		
						
						query.setParameter("cardId" , cardNo);
						
		// Reading a list instead of a single result lets an unknown card number give null rather
		// than an exception.
		List<UserDetails>  userLst  = query.getResultList();
		
		
		if (em.isOpen()) { em.close(); }
		// When several users share a card number, the first row in query order is returned: two
		// matches give userLst.get(0), and none gives null.
		return (userLst != null && !userLst.isEmpty()) ? userLst.get(0) : null ;		
	}
	

		
	@SuppressWarnings("unchecked")
	public List<UserDetails> getGeneralManager() {

		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findGeneralManager", UserDetails.class);

		// Returned as a list, so zero or several matching users are passed to the caller as they
		// are.
		List<UserDetails>  users  = query.getResultList();

		if (em.isOpen()) { em.close(); }
		return users;

	}
	
	
	public UserDetails getCEO() {

		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findCEO", UserDetails.class);

	    UserDetails ceo;
		// Unlike getGeneralManager, exactly one row must match; otherwise getSingleResult throws,
		// after the finally block has closed the manager.
		try { ceo  = query.getSingleResult(); }
		finally { if (em.isOpen()) { em.close(); } }
		
		return ceo;

	}
	
	
		@SuppressWarnings("unchecked")
		public List<UserDetails> getDepartmentsActiveUsers(Long id) {
			
			EntityManager   em   	= factory.createEntityManager();
							em.getEntityManagerFactory().getCache().evictAll(); 
		    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findDepartmentsActiveUsers", UserDetails.class);
			
							
							// The three department methods differ only in their named query, and
							// each binds the same id parameter.
							query.setParameter("id" , id);
							
			List<UserDetails>  resultList  = query.getResultList();
			
			
			if (em.isOpen()) { em.close(); }
			return resultList;		
		}

		
		
		@SuppressWarnings("unchecked")
		public List<UserDetails> getDepartmentsNotActiveUsers(Long id) {
			
			EntityManager   em   	= factory.createEntityManager();
							em.getEntityManagerFactory().getCache().evictAll(); 
		    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findDepartmentsNotActiveUsers", UserDetails.class);
			
							
							query.setParameter("id" , id);
							
			List<UserDetails>  resultList  = query.getResultList();
			
			
			if (em.isOpen()) { em.close(); }
			return resultList;		
		}
		
		
		
		@SuppressWarnings("unchecked")
		public List<UserDetails> getDepartmentsAllUsers(Long id) {
			
			EntityManager   em   	= factory.createEntityManager();
							em.getEntityManagerFactory().getCache().evictAll(); 
		    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findDepartmentsAllUsers", UserDetails.class);
			
							
							query.setParameter("id" , id);
							
			List<UserDetails>  resultList  = query.getResultList();
			
			
			if (em.isOpen()) { em.close(); }
			return resultList;		
		}

		

		@SuppressWarnings("unchecked")
		public List<UserDetails> getJuniorActive(Long id) {
			

			EntityManager   em   	= factory.createEntityManager();
							em.getEntityManagerFactory().getCache().evictAll(); 
		    TypedQuery<UserDetails> query = em.createNamedQuery("UserDetails.findJuniorActive", UserDetails.class);
			
							
							// Binds id the same way; which users count as junior is decided by the
							// UserDetails.findJuniorActive query.
							query.setParameter("id" , id);
							
			List<UserDetails>  resultList  = query.getResultList();
			
			
			if (em.isOpen()) { em.close(); }
			return resultList;		
		}
		
	
	/**
	 * Active users (outside departments 6 and 10) with neither an access record nor a
	 * vacation covering the given day, when that day is a working day.
	 * 
	 * @param checkDayStr the day to check
	 */
	@SuppressWarnings("unchecked")
	public List<UserDetails> getUsersWithUnjustifiedAbsenceOnSpecificDate(String checkDayStr) {

		EntityManager   em       = factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll();
		
		
		// The query is built in three layers. The innermost select takes each active user employed
		// on or before the day and counts that user's access_control_history rows for the date
		// (presence). It also counts covering vacation_request_details rows whose status is
		// outside the listed codes (vacation). Its DATE(?) <= DATE(NOW()) filter yields no rows
		// for a future day. The middle layer keeps users with both counts at zero and sets notify
		// to 0 when DAYOFWEEK returns 7 or 1, which MySQL uses for Saturday and Sunday, or when
		// the day is in public_holiday_calendar. The outer select joins back to user_details to
		// get full rows.
		String  nativeQuery = 	" "                  														  + 
				" SELECT "                                                                                + 
				"	UD.*"                                                                                 + 
				" FROM "                                                                                  + 
				"	user_details UD, "                                                                    + 
				"	(SELECT "                                                                             + 
				"		reporter.id, "                                                                    + 
				"		reporter.name, "                                                                  + 
				"		reporter.surname, "                                                               + 
				"		reporter.presence, "                                                              + 
				"		reporter.vacation, "                                                              + 
				"		reporter.email, "                                                                 + 
				"		IF((DAYOFWEEK(?) in (7,1)) || ((SELECT COUNT(*) FROM public_holiday_calendar phc WHERE phc.date = DATE(?))!=0), 0, 1) AS notify "                                       + 
				"	FROM "                                                                                + 
				"		(SELECT "                                                                         + 
				"			ud.id, "                                                                      + 
				"			ud.name, "                                                                    + 
				"			ud.surname, "                                                                 + 
				"			ud.email, "                                                                   + 
				"			(SELECT count(*) FROM access_control_history ach WHERE ach.user_record_id = ud.id AND ach.date = DATE(?)) AS presence, "+ 
				"			(SELECT count(*) FROM vacation_request_details vrd WHERE vrd.user_record_id = ud.id AND DATE(?) BETWEEN vrd.start_date AND vrd.END_DATE AND vrd.status not in (4,6,8,10,11,13)) AS vacation "+ 
				"		FROM "                                                                            + 
				"			user_details ud "                                                             + 
				"		WHERE "                                                                           + 
				"			ud.active = 1 AND "                                                           + 
				"			ud.department not in(6,10) AND "                                               + 
				"			ud.employment_date <= DATE(?) AND "                                            + 
				"			DATE(?) <= DATE(NOW())) AS reporter "           											  + 
				"	WHERE "                                                                               + 
				"		reporter.presence = 0 AND "                                                       + 
				"		reporter.vacation = 0) AS evaluated "                                             + 
				" WHERE "                                                                                 + 
				"	evaluated.notify = 1 AND "                                                            + 
				"	UD.id = evaluated.id";


		@SuppressWarnings("unchecked")
	    Query query = em.createNativeQuery(nativeQuery, UserDetails.class);
			 
			 // The six ? markers are numbered in textual order: 1 and 2 in the notify expression,
			 // 3 for presence, 4 for vacation, 5 for employment_date, and 6 for the future-day
			 // check. All six take the same string, which MySQL's DATE and DAYOFWEEK convert.
			 query.setParameter(1, checkDayStr);
			 query.setParameter(2, checkDayStr);
			 query.setParameter(3, checkDayStr);
			 query.setParameter(4, checkDayStr);
			 query.setParameter(5, checkDayStr);
			 query.setParameter(6, checkDayStr);
			 
			 // Worked cases: on a Saturday DAYOFWEEK returns 7, notify is 0 and the list is empty.
			 // On a weekday, a user with one access record has presence 1 and is dropped, while a
			 // user with no record and no covering vacation is returned.
			 List<UserDetails> resultList  = query.getResultList();
			 
		if (em.isOpen()) { em.close(); }
		
		return resultList;
	}
	
	

	public void insertNew(UserDetails user) {

		basic.insert(user);

	}

	
	public void updateOld(UserDetails user) {

		basic.update(user);

	}

	
	
	public void close() {

		// The isOpen guard allows repeated calls.
		if (factory.isOpen()) { factory.close(); }

	}
	

	
	/**
	 * Manual check that runs the absence query for a fixed day and prints the name, surname and id
	 * of each returned user before closing the factory.
	 */
	public static void main(String[] args) {

	UserDetailsDAO userDAO = new UserDetailsDAO("dranoToPU");

		
		String  checkDay = "2019-11-27";
		List<UserDetails> users = userDAO.getUsersWithUnjustifiedAbsenceOnSpecificDate(checkDay);

		for (UserDetails user : users) {
			
			System.out.println(user.getName() + " " + user.getSurname() + " " + user.getId());
			
			
		}
		
		userDAO.close();

	}

}
