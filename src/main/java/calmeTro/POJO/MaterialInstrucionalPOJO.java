package calmeTro.POJO;

import calmeTro.PK.PrimaryKey;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * All material subtypes share one table. The tipo column holds the discriminator, and this base
 * class writes "conteudo nao especificado".
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "tipo", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "conteudo nao especificado")
@Table(name = "material_instrucional", uniqueConstraints = @UniqueConstraint(columnNames = {"topico_id", "position"}))
//Sobrescreve o mapeamento do atributo descricao herdado.
@AttributeOverride(name = "descricao",
column = @Column(name = "descricao",length = 200, nullable = false, unique = true))

public class MaterialInstrucionalPOJO extends PrimaryKey implements Serializable {

    private static final long serialVersionUID = 5915707321828693151L;

    // ***************************************************************************//
    // ****************************** ATRIBUTOS **********************************//
    // ***************************************************************************//
    @Column(name = "tipo", length = 200, nullable = false, insertable = false, updatable = false)
    private String tipo;
    // ***************************************************************************//
    // ***************************** RELACIONAMENTOS ******************************//
    // ***************************************************************************//
    // Muitos MateriaisInstrucionais podem referencia um nivel
    @ManyToOne
    @JoinColumn(name = "id_nivel", referencedColumnName = "id", nullable = true)
    private NivelDificuldadePOJO nivel;

    // Muitos MateriaisInstrucionais podem referenciar uma habilidade
    @ManyToOne
    @JoinColumn(name = "id_habilidade", referencedColumnName = "id", nullable = true)
    private HabilidadePOJO habilidade;

    // Muitos MateriaisInstrucionais podem referenciar um grau de Equacao
    @ManyToOne
    @JoinColumn(name = "id_grau", referencedColumnName = "id", nullable = true)
    private GrauEquacaoPOJO grau;

    /**
     * The inverse side of the relation is PlanoMaterialPOJO.materialInstrucional, so setting this
     * field alone does not persist the link.
     */
    @OneToOne(mappedBy = "materialInstrucional")
    private PlanoMaterialPOJO planoMaterial;

  //Muitos MateriaisInstrucionais podem pertencer a um tópico
    @ManyToOne
    @JoinColumn(name = "topico_id", referencedColumnName = "id", nullable = false)
    private TopicoPOJO topico;

    // Indica em que ordem os itens do topico devem ser postos
    @Column(name = "position", nullable = true, updatable = true)
    private Long position;

    // Indica se é padrão
    @Column(name = "is_default", nullable = true, updatable = true)
    private Boolean isDefault;
    //    ***************************************************************************//
// ******************************* C O N S T R U T O R ***************************//
// ***************************************************************************//
    public MaterialInstrucionalPOJO() {

    }

    /**
     * Construtor
     */
    public MaterialInstrucionalPOJO(String descricao) {
        // Sets only the description; a topic still has to be set before persisting.
        super(descricao);
    }

    /**
     * Getter and Setter
     *
     * @return the nivel
     */
    public NivelDificuldadePOJO getNivel() {
        return nivel;
    }

    /**
     * Getter and Setter
     *
     * @param nivel the nivel to set
     */
    public void setNivel(NivelDificuldadePOJO nivel) {
        this.nivel = nivel;
    }
//***************************************************************************//
// *************************** G E T T E R _ S E T T E R ************************//
// ***************************************************************************//

    /**
     * @return the habilidade
     */
    public HabilidadePOJO getHabilidade() {
        return habilidade;
    }

    /**
     * @param habilidade the habilidade to set
     */
    public void setHabilidade(HabilidadePOJO habilidade) {
        this.habilidade = habilidade;
    }

    /**
     * @return the grau
     */
    public GrauEquacaoPOJO getGrau() {
        return grau;
    }

    /**
     * @param grau the grau to set
     */
    public void setGrau(GrauEquacaoPOJO grau) {
        this.grau = grau;
    }

    /**
     * @return the planoMaterial
     */
    public PlanoMaterialPOJO getPlanoMaterial() {
        return planoMaterial;
    }

    /**
     * @param planoMaterial the planoMaterial to set
     */
    public void setPlanoMaterial(PlanoMaterialPOJO planoMaterial) {
        this.planoMaterial = planoMaterial;
    }

    public TopicoPOJO getTopico() {
        return topico;
    }

    public void setTopico(TopicoPOJO topico) {
        this.topico = topico;
    }

    public String getTipo() {
        return tipo;
    }

    /**
     * Has no effect on the stored type, because the tipo column is neither inserted nor updated
     * from this field.
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * @return position
     */
    public Long getPosition() {
        return position;
    }

    /**
     * Método set
     *
     * @param position
     */
    public void setPosition(Long position) {
        this.position = position;
    }
    /**
     * Indica se o item é padrão.
     * @return Boolean
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    /**
     * Indica ao item se ele é padrão.
     * @param isDefault
     */
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }


//***************************************************************************//
// ********************************** T O S T R I N G //
// ***************************************************************************//
    @Override
    public String toString() {
        return "Material Instrucional [Id= " + getId() + ", Descrição= " + getDescricao() + "] \n";
    }

}
