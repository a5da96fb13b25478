package dranoTo.DAOs.common;

import java.text.SimpleDateFormat;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * class with common generic methods
 *
 */

public class BasicOperations
{

    //properties -----------------------------------------------------------------------------------------------------------

    private static  SimpleDateFormat queryDateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The factory of the DAO that built this instance.
     */
    private EntityManagerFactory factory; //factory creata da una istanza di persistenza

    public static  SimpleDateFormat getQueryDateFormatter() {
        return queryDateFormatter;
    }

//constructor -----------------------------------------------------------------------------------------------------------
    public BasicOperations(EntityManagerFactory fact)  {


        // insert, update and deleteByID all read this factory.
        factory=fact;
    }


    //methods -----------------------------------------------------------------------------------------------------------

       /*Basic Operations start-------------------------------------------------------*/

    public  void insert(Object o)
    {
        // Each call opens its own EntityManager and transaction and closes it before returning, so
        // o is detached afterwards.
        EntityManager em=factory.createEntityManager();
        try {
            em.getTransaction().begin();
            em.persist(o);
            em.getTransaction().commit();
        } finally {
            if(em.getTransaction().isActive())
                em.getTransaction().rollback(); // left active by a failed persist or commit
            em.close();
        }
    }

    public void update(Object o)
    {
        EntityManager em=factory.createEntityManager();
        try {
            em.getTransaction().begin();
            // merge returns the managed copy. The argument itself stays detached, so later changes to
            // the caller's object are not tracked.
            o=em.merge(o);
            em.persist(o);
            em.getTransaction().commit();
        } finally {
            if(em.getTransaction().isActive())
                em.getTransaction().rollback(); // left active by a failed merge or commit
            em.close();
        }
    }


    public boolean deleteByID( Class objectClass, Object id)
    {
        boolean returnValue=false;
        EntityManager em=factory.createEntityManager();
        try {
            Object toDelete=em.find(objectClass,id); //la find cerca nel cache
            if(toDelete==null)
                return returnValue; // no row has that id
            em.getTransaction().begin();
            em.remove(toDelete);
            // Inside the same EntityManager, find returns null for an entity already marked removed.
            // The check runs before commit, so true means the removal was registered, not yet written.
            if((em.find(objectClass,id))==null)
                returnValue=true;//la find non trova più l'oggetto a verifica che l'oggetto corrispondente a quell'id sia stato cancellato

            em.getTransaction().commit();
        } finally {
            if(em.getTransaction().isActive())
                em.getTransaction().rollback(); // left active by a failed remove or commit
            em.close();
        }

        return returnValue;
    }

}
