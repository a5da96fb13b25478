/*
 * Shared helpers for the DAO tests: each test class calls load in its @BeforeClass, reduces query
 * results to id sets with ids, and captures what a DAO main prints with printedBy.
 */
package dranoTo.DAOs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

/**
 * Loads the rows of src/test/resources/data.sql through the persistence unit, which builds the
 * tables first; gives the ids of the rows that a DAO returns and what a DAO main prints.
 */
public class TestData {

    public static void load() throws Exception {
        EntityManager em = Persistence.createEntityManagerFactory("dranoToPU").createEntityManager();
        String sql = new String(TestData.class.getResourceAsStream("/data.sql").readAllBytes(), StandardCharsets.UTF_8);
        em.getTransaction().begin();
        // Splits on a semicolon that ends its line, so each statement in data.sql must end that
        // way; String.split drops the empty piece after the last one. All statements commit
        // together in one transaction.
        for (String statement : sql.split(";\\s*\n"))
            em.createNativeQuery(statement).executeUpdate();
        em.getTransaction().commit();
        em.close();
    }

    public static <T> Set<Long> ids(List<T> rows, Function<T, Long> id) {
        // A TreeSet keeps the ids sorted and merges duplicates; a row with a null id throws
        // NullPointerException here.
        Set<Long> ids = new TreeSet<>();
        for (T row : rows)
            ids.add(id.apply(row));
        return ids;
    }

    /**
     * Like Runnable, but run may throw checked exceptions, which printedBy passes on to the test.
     */
    public interface Main {
        void run() throws Exception;
    }

    public static String printedBy(Main main) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Must come after setOut: System.out is the buffer by then, so error output lands in the
        // same captured text.
        System.setErr(System.out);
        try {
            main.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }
}
