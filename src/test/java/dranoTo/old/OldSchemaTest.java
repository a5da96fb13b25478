/*
 * Starts the oldSchemaPU unit and checks that the earlier schema's Users entity, the one in this
 * package, maps userdepid and chainid.
 */
package dranoTo.old;

import static org.junit.Assert.assertNotNull;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

public class OldSchemaTest {

    @Test
    public void theEarlierSchemasEntitiesDeploy() {
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("oldSchemaPU");
        try {
            // getSingularAttribute throws IllegalArgumentException when the attribute is missing,
            // so a missing attribute fails the test there, before the null check.
            assertNotNull(factory.getMetamodel().entity(Users.class).getSingularAttribute("userdepid"));
            assertNotNull(factory.getMetamodel().entity(Users.class).getSingularAttribute("chainid"));
        } finally {
            factory.close();
        }
    }
}
