package types;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the certificate schema. Both map to java.lang.Object, so Apollo's default
 * adapters hand the raw JSON value through without a registered adapter: a JSON number arrives as
 * a BigDecimal and a JSON string as a String.
 */
public enum CustomType implements ScalarType {
  DECIMAL {
    @Override
    public String typeName() {
      return "Decimal";
    }

    @Override
    public String className() {
      // typeName is the scalar's name in the schema; className is the Java type its fields take.
      return "java.lang.Object";
    }
  },

  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  }
}
