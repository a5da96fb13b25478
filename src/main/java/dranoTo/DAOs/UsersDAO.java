/*
 * Looks up Users by login credentials or by id and saves users through BasicOperations, all on one
 * EntityManagerFactory opened in the constructor. Each lookup opens its own EntityManager and
 * evicts the factory cache so current rows are read. It expects exactly one match and closes the
 * manager in a finally block before any exception propagates. main runs a manual check of the
 * lookup-then-update sequence.
 */
package dranoTo.DAOs;

import com.mysql.jdbc.exceptions.jdbc4.CommunicationsException;

import dranoTo.DAOs.common.BasicOperations;
import dranoTo.Users;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class UsersDAO {
	
	/** Fields ************************************************************************************** */
	private String PERSISTENCE_UNIT_NAME;
	private EntityManagerFactory factory;
	private BasicOperations basic;
	

	/** Constructors ************************************************************************************** */
	public UsersDAO(String per_unit_name) {

		super();
		this.PERSISTENCE_UNIT_NAME = per_unit_name;
		factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		basic = new BasicOperations(factory);

	}


	/** Methods ************************************************************************************** */

	public Users getByCredentials(String uName, String pass) throws NoResultException, CommunicationsException {
		
		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<Users> query = em.createNamedQuery("Users.findByCredentials", Users.class);
		
						query.setParameter("username" , uName);
						// A wrong username or password matches no row, so getSingleResult throws
						// NoResultException.
						query.setParameter("password"             , pass);
						
		Users user;
		try { user  = query.getSingleResult(); }
		finally { if (em.isOpen()) { em.close(); } }
		return user;		
		
	}
	

	public Users getByUserID(Long usrID) throws NoResultException, CommunicationsException {
		
		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<Users> query = em.createNamedQuery("Users.findByUserID", Users.class);
		
						query.setParameter("id" , usrID);
						
		Users user;
		// An unknown id throws NoResultException after the manager has been closed.
		try { user  = query.getSingleResult(); }
		finally { if (em.isOpen()) { em.close(); } }
		return user;		
		
	}
	
		
	public void insertNewUser(Users user) {

		basic.insert(user);

	}

	
	public void updateUser(Users user) {

		basic.update(user);

	}

	
	
	public void close() {

		// The isOpen guard makes a second close harmless.
		if (factory.isOpen()) { factory.close(); }

	}

	
	

	public static void main(String[] args) {

		UsersDAO userCred = new UsersDAO("dranoToPU");
		
		
		String username = "ex";
		String password = "ex1234";
		
		try {

			Users newUser = userCred.getByCredentials(username, password);
			// The looked-up entity is modified and handed to updateUser, which passes it on to
			// BasicOperations.
			newUser.setUsername("demoUserNew");
			userCred.updateUser(newUser);

			
		}catch (NoResultException ex) {
			
			// No match is reported as bad credentials because the query cannot tell which of the
			// two values was wrong.
			System.err.println("Wrong username ("+ username + ") or wrong password... ");
			
		}catch (CommunicationsException e) {
			
			System.err.println("MySQL diconnect...");
			
		}

	}



}
