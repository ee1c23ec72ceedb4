/*
 * Entity for the assunto table. It has a required, unique descricao of up to 200 characters,
 * inherited from PrimaryKey, and a required, unique sigla of up to 10 characters.
 */
package calmeTro.POJO;

import calmeTro.PK.PrimaryKey;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "assunto")
@AttributeOverride(name = "descricao",
        column = @Column(length = 200, nullable = false, updatable = true, unique = true))
public class AssuntoPOJO extends PrimaryKey implements Serializable {

    private static final long serialVersionUID = 8250833882666603522L;

    @Column(name = "SIGLA", length = 10, nullable = false, unique = true, updatable = true)
    private String sigla;

    public AssuntoPOJO(String descricao, String sigla) {
        super(descricao);
        this.sigla = sigla;
    }

    /**
     * JPA uses this no-argument constructor for loaded rows; both fields stay null until set.
     */
    public AssuntoPOJO() {
        super();
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    @Override
    public String toString() {
        return "Assunto [ID: " + getId() + ", Descricao=" + getDescricao() + ", Sigla=" + sigla + "]";
    }

}
