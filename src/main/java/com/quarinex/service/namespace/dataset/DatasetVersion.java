package com.quarinex.service.namespace.dataset;

/**
 * Written for this library: the version of a dataset of the larger program's namespace service, with only the members this model uses.
 */
public final class DatasetVersion
{

    private final String version;

    public DatasetVersion(String version)
    {
        this.version = version;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DatasetVersion that = (DatasetVersion) obj;
        return java.util.Objects.equals(this.version, that.version);
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hashCode(version);
    }

    @Override
    public String toString()
    {
        return version;
    }
}
