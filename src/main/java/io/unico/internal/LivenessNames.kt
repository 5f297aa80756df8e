// The liveness SDK's own classes under the names that this package's pieces use for them: the same
// things (the podium rules, their adapters, the rules inspector and its results, the action screen's
// binding), joined here by name.
package io.unico.internal

import io.unico.liveness.sdk.databinding.ActivityActionBinding
import io.unico.liveness.sdk.network.api.OzForensicsAPI
import io.unico.liveness.sdk.network.model.Token
import io.unico.liveness.sdk.podium.PodiumRulesInspector
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.podium.entity.AnalysisResult
import io.unico.liveness.sdk.podium.entity.Operator
import io.unico.liveness.sdk.podium.entity.PodiumCallback
import io.unico.liveness.sdk.podium.entity.Rule
import io.unico.liveness.sdk.podium.entity.StageActions
import io.unico.liveness.sdk.podium.entity.TransformationsAdapter
import io.unico.liveness.sdk.podium.entity.UnionOperator
import io.unico.liveness.sdk.podium.entity.UnionOperatorAdapter

internal typealias Transformation = io.unico.liveness.sdk.podium.entity.Transformation
internal typealias TransformationListAdapter = TransformationsAdapter
internal typealias UnionOperation = UnionOperator
internal typealias UnionOperationAdapter = UnionOperatorAdapter
internal typealias ValidationRule = Rule
// This package's own twins of the podium entities, under the names that their containers use.
internal typealias GestureState = ValidationRuleGroup
internal typealias CaptureStages = GestureSettings
internal typealias CaptureStep = TransformationSpec
internal typealias ValidationActions = StageActions
internal typealias MetaDataValue = Operator
internal typealias CodedValue = PodiumCallback
internal typealias ActionAnalyzer = PodiumRulesInspector
internal typealias StatusSource = PodiumRulesInspector
internal typealias StatusTracker = PodiumRulesInspector
internal typealias ActionStatus = AnalysisResult
internal typealias StatusEvent = AnalysisResult
internal typealias StatusEntry = AnalysisOutput
internal typealias LivenessBinding = ActivityActionBinding
internal typealias statusListenerdefault = AnalysisOutput
internal typealias AuthService = OzForensicsAPI
internal typealias SdkLogger = io.unico.liveness.sdk.logging.OzLogger
internal typealias AuthToken = Token
internal typealias RefreshTokenRequest = io.unico.liveness.sdk.network.model.RefreshTokenRequest

// The engine's journal entry (the records that login carries) is the liveness SDK's one.
typealias extractPlaneCropped = io.unico.liveness.sdk.logging.JournalEntry
