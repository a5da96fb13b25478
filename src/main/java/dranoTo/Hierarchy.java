/*
 * Maps a role in the company hierarchy. Id 4 is the CEO's, which findUnderHead leaves out, as every
 * UserDetails listing does, so it is never offered as a role to give.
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
@Table(name="HIERARCHY")
@NamedQueries({
	@NamedQuery(name="Hierarchy.findUnderHead", query="SELECT p FROM Hierarchy p WHERE p.id != 4")
})
public class Hierarchy implements Serializable {

	private static final long serialVersionUID = 1L;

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
