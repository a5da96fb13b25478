/*
 * Maps a row of the CHAIN table in the eposit catalog, holding a single chainuser_id string that
 * users point to through their many-to-one chain link. Named queries count, list and fetch chains
 * by id.
 */
package dranoTo.old;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Index;

@Entity
@Table(name = "CHAIN", catalog = "eposit", schema = "")

@NamedQueries(
        {
                // The default entity name is the lowercase class name chain, so these JPQL strings
                // must keep that exact case.
                @NamedQuery(
                        name = "Chain.count",
                        query = "SELECT count(p) FROM chain p"),

                @NamedQuery(
                        name = "Chain.findAll",
                        query = "SELECT p FROM chain p"),

                @NamedQuery(
                        name = "Chain.findById",
                        query = "SELECT p FROM chain p WHERE p.id = :id")
        } )

public class chain extends DefaultEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // The unique UF_CHAIN index makes the database reject a second chain row with the same
    // chainuser_id.
    @Index(name ="UF_CHAIN",unique = true)
    String chainuser_id;

    public String getChainuser_id() {
        return chainuser_id;
    }

    public void setChainuser_id(String chainuser_id) {
        this.chainuser_id = chainuser_id;
    }

}
