/*
 * Maps a kind of vacation that a request is filed for.
 */
package dranoTo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name="VACATION_TYPE")
@NamedQueries({
	// The query takes no parameters and has no ORDER BY, so rows come back in whatever order the
	// database returns them.
	@NamedQuery(name="VacationType.findAll", query="SELECT p FROM VacationType p")
})
public class VacationType implements Serializable {

	private static final long serialVersionUID = 1L;

	// The database assigns the key when the row is inserted, so a new instance has a null id until
	// it is persisted.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
