/*
 * Maps a user row of the USERS table in the eposit catalog as a JPA entity, with optional
 * username, password, active flag and mail, plus optional many-to-one links to a department and a
 * chain. Three named queries count users, list them all and fetch one by its id. Because the
 * mapping annotations sit on the fields, the provider reads and writes the fields directly and the
 * getters and setters serve only callers.
 */
package dranoTo.old;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/*
 * Entità principale dell'utente. Contiene anche le informazioni sulle Chains a cui appartiene e al dipartimento
 */
@Entity
@Table(name = "USERS", catalog = "eposit", schema = "")

@NamedQueries(
        {
                // Named queries refer to the entity by its default name, the simple class name
                // Users; findById needs its :id parameter bound before it runs.
                @NamedQuery(
                        name = "Users.count",
                        query = "SELECT count(p) FROM Users p "),

                @NamedQuery(
                        name = "Users.findAll",
                        query = "SELECT p FROM Users p  "),

                @NamedQuery(
                        name = "Users.findById",
                        query = "SELECT p FROM Users p WHERE p.id = :id")
        } )

public class Users extends DefaultEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Column(nullable = true)
    String username;
        @Column(nullable = true)
        String userpassword;
        @Column(nullable = true)
        Boolean active;
        // Has no annotation but is still persisted under default column settings, since JPA maps
        // every non-transient field.
        String usermail;


    // With CascadeType.ALL, persisting, merging or removing a user applies the same operation to
    // the linked department.
    @ManyToOne(cascade=CascadeType.ALL)
    @JoinColumn(nullable = true)
    departments userdepid;

    // The cascade also reaches the linked chain, so a new chain set here is saved along with the
    // user.
    @ManyToOne(cascade=CascadeType.ALL)
    @JoinColumn(nullable = true)
    chain chainid;

    public departments getUserdepid() {
        return userdepid;
    }

    public void setUserdepid(departments userdepid) {
        this.userdepid = userdepid;
    }

    public chain getChainid() {
        return chainid;
    }

    public void setChainid(chain chainid) {
        this.chainid = chainid;
    }

    public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserpassword() {
            return userpassword;
        }

        public void setUserpassword(String userpassword) {
            this.userpassword = userpassword;
        }

        // Returns a Boolean object, which is null when the column holds no value.
        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public String getUsermail() {
            return usermail;
        }

        public void setUsermail(String usermail) {
            this.usermail = usermail;
        }
    }
