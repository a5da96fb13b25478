/*
 * Maps a named month period, with start and end dates, that belongs to one YearCalendar row. Its
 * queries count, list all, look up by exact description and list every month of one year id. Start
 * and end are separate DATE columns, so a month's span is whatever those two rows hold, and
 * nothing here checks that start comes before end.
 */
package dranoTo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="MONTH_CALENDAR")
@NamedQueries({
	@NamedQuery(name="MonthCalendar.count", query="SELECT count(p) FROM MonthCalendar p"),
	@NamedQuery(name="MonthCalendar.findAll", query="SELECT p FROM MonthCalendar p"),
	@NamedQuery(name="MonthCalendar.findByDescription", query="SELECT p FROM MonthCalendar p WHERE p.monthdescription = :month"),
	@NamedQuery(name="MonthCalendar.findByYear", query="SELECT p FROM MonthCalendar p WHERE p.yearId.id = :year")
})
public class MonthCalendar implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;
	
	@Column(nullable=false, length=100)
	private String monthdescription;
	
	// The DATE mapping drops the time of day, so start and end are whole days.
	@Temporal(TemporalType.DATE)
	private Date start;
	
	@Temporal(TemporalType.DATE)
	private Date end;
	
	// The YEARID join column is non-nullable, so every month must reference an existing year row.
	@OneToOne
	@JoinColumn(nullable=false, name="YEARID")
	private YearCalendar yearId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMonthdescription() {
		return monthdescription;
	}

	public void setMonthdescription(String monthDesc) {
		this.monthdescription = monthDesc;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start_date) {
		this.start = start_date;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end_date) {
		this.end = end_date;
	}

	public YearCalendar getYearId() {
		return yearId;
	}

	public void setYearId(YearCalendar yearid) {
		this.yearId = yearid;
	}
	
}
