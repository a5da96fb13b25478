/*
 * Maps a row of the DEPARTMENTS table in the eposit catalog, holding only a description that users
 * reference through their many-to-one department link. Named queries count, list and fetch
 * departments by id.
 */
package dranoTo.old;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "DEPARTMENTS", catalog = "eposit", schema = "")

@NamedQueries(
        {
                // JPQL here uses the lowercase entity name departments, which is the class's
                // simple name.
                @NamedQuery(
                        name = "Departments.count",
                        query = "SELECT count(p) FROM departments p"),

                @NamedQuery(
                        name = "Departments.findAll",
                        query = "SELECT p FROM departments p"),

                @NamedQuery(
                        name = "Departments.findById",
                        query = "SELECT p FROM departments p WHERE p.id = :id")
        } )
public class departments extends DefaultEntity implements Serializable {
        private static final long serialVersionUID = 1L;


    // Unannotated, so it is mapped with default column settings.
    String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
