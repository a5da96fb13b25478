/*
 * Maps a calendar year; each MonthCalendar row belongs to one.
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
@Table(name="YEAR_CALENDAR")
@NamedQueries({
	// Returns every year with no ORDER BY, so the database decides the order of the rows.
	@NamedQuery(name="YearCalendar.findAll", query="SELECT p FROM YearCalendar p")
})
public class YearCalendar implements Serializable {

	private static final long serialVersionUID = 1L;

	// With IDENTITY, the database generates the key on insert; until then, a new instance's id
	// stays null.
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
