package com.netflix.mediaclient.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each agent name to the agents that depend on it. It also checks that declared dependencies
 * exist and are neither self-references nor cycles.
 */
public final class DependencyResolver {
    private Map<String, Agent> agentsByName;
    private Map<String, List<Agent>> dependents; // maps parent agent name to list of it's dependents
    private List<Agent> resolvedAgents; // used for dependency resolving
    private List<Agent> initOnError; // agents to initialize even on error; they must have no dependencies

    public DependencyResolver(Agent[] agents, Agent[] initOnError) {
        dependents = new HashMap<>();
        resolvedAgents = new ArrayList<>();
        agentsByName = new HashMap<>();
        this.initOnError = new ArrayList<>();
        // validateDependencies
        if (agents == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }

        // populate map for fast lookups
        for (Agent agent : agents) {
            // Agents sharing a name overwrite each other, and only the last one is kept.
            agentsByName.put(agent.getName(), agent);
        }
        // populate list for agents we want to init no matter what
        if (initOnError != null) {
            for (Agent a : initOnError) {
                this.initOnError.add(a);
            }
        }

        // validate dependencies
        buildDependencyGraph(agents);
    }

    /**
     * Records each agent under every agent it depends on, and throws on an unknown name. An agent
     * that lists a dependency twice is recorded twice.
     */
    private void buildDependencyGraph(Agent[] agents) {

        for (Agent agent: agents) {
            // check dependencies
            String[] agentDeps = agent.getDependencies();
            if (agentDeps != null) {
                for (String anAgentDeps : agentDeps) {
                    Agent dependsOn = agentsByName.get(anAgentDeps);
                    if (dependsOn == null) {
                        throw new IllegalArgumentException("Service agent " + anAgentDeps + " is not found!");
                    }
                    // store as parent of that agent
                    List<Agent> siblings = dependents.get(dependsOn.getName());
                    if (siblings == null) {
                        siblings = new ArrayList<>();
                        dependents.put(dependsOn.getName(), siblings);
                    }
                    siblings.add(agent);
                    String logDependentAgent = agent.getName();
                    String logDependedOnAgent = dependsOn.getName();
                }
            }
        }
    }

    /**
     * Agents initialized even on error must declare no dependencies. This is checked here only,
     * not in the constructor.
     */
    public final void validateInitOnError() {
        // needs to init on error, so there must be NO dependencies declared
        if (initOnError != null) {
            for (Agent a : initOnError) {
                if (a.getDependencies() != null && a.getDependencies().length > 0) {
                    throw new IllegalArgumentException("ServiceProviderImpl:init:: " +
                            "agentsToInitOnError can not have any dependencies!");
                }
            }
        }
    }

    /**
     * The self-dependency check ignores case, while lookups by name are exact.
     */
    public final void validateDependencies() {
        // validateDependencies
        for (Agent agent : agentsByName.values()) {
            String forAgent = agent.getName();

            if (agent.getDependencies() != null && agent.getDependencies().length > 0) {
                // check dependencies
                for (String anAgentDeps : agent.getDependencies()) {
                    // agent can not be dependent on itself!
                    if (forAgent.equalsIgnoreCase(anAgentDeps)) {
                        throw new IllegalArgumentException("Agent can not be dependent on itself!");
                    }
                    Agent found = agentsByName.get(anAgentDeps);

                    if (anAgentDeps == null) {
                        throw new IllegalArgumentException("Check dependency list for " +
                                "service agent " + agent.getName() +
                                ". It declares dependency on " + anAgentDeps +
                                " and that service agent is not in service provider map!");
                    }

                    // check for circular dependencies
                    checkCircular(forAgent, found);

                    // clear visited dependencies
                    resolvedAgents.clear();
                }
            }
        }
    }

    /**
     * Returns the starting agents: those with no dependencies that are not in initOnError. If none
     * qualify, nothing could start, so this throws.
     */
    public final List<Agent> getAgentsWithoutDependencies() {
        // first agents that are not needed to be ready and do not skip in any case (and have no dependencies)
        List<Agent> agentsToInit = new ArrayList<>();
        for (Agent a : agentsByName.values()) {
            if (initOnError == null || !initOnError.contains(a)) {
                if (a.getDependencies() == null || a.getDependencies().length <= 0) {
                    agentsToInit.add(a);
                }
            }
        }
        // all agents have dependencies
        if (agentsToInit.size() <= 0) {
            throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
        }

        return agentsToInit;
    }

    public final boolean allAgentsReady() {
        for (Agent a : agentsByName.values()) {
            if (!a.isReady()) {
                return false;
            }
        }
        return true;
    }

    public final Agent[] getDependents(String dependsOn) {
        // For a null or unknown name this returns an empty array, never null.
        Agent[] agents = new BaseServiceAgent[] {};
        if (dependsOn == null) {
            return agents;
        }

        final List<Agent> toInit = dependents.get(dependsOn);

        if (toInit == null) {
            return agents;
        } else {
            return toInit.toArray(new Agent[toInit.size()]);
        }
    }

    public final Agent[] getInitOnErrorAgents() {
        if (initOnError == null) {
            return new BaseServiceAgent[] {};
        } else {
            return initOnError.toArray(new Agent[initOnError.size()]);
        }
    }

    /**
     * Depth-first walk from child. parent is the agent being validated; meeting its name again,
     * ignoring case, throws. Meeting an agent already on the current path also throws.
     */
    private void checkCircular(final String parent, Agent child) {
        // The child is marked visited before its own dependencies are walked.
        resolvedAgents.add(child);

        String[] dependencies = child.getDependencies();
        if (dependencies == null) {
            // no dependencies, return
            resolvedAgents.remove(child);
            return;
        }

        for (String anAgentDeps : dependencies) {
            // first check if parent is one of the dependencies
            if (parent.equalsIgnoreCase(anAgentDeps)) {
                // there is circular dependency!
                throw new IllegalArgumentException("Agents " + parent + " and " +
                        child.getName() + " has direct circular dependency! Fix it!");
            }

            Agent found = agentsByName.get(anAgentDeps);

            if (anAgentDeps == null) {
                throw new IllegalArgumentException("Check dependency list for " +
                        "service agent " + child.getName() +
                        ". It declares dependency on " + anAgentDeps +
                        " and that service agent is not in service provider map!");
            }

            // check if agent was already visited
            if (resolvedAgents.contains(found)) {
                throw new IllegalArgumentException("You have circular dependency between " + found.getName() + " and " + child.getName());
            } else {
                checkCircular(parent, found);
            }
        }
        resolvedAgents.remove(child);
    }
}
